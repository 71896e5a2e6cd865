// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.JsonToNBT: reads the text NBTBase.toString writes.
package net.minecraft.nbt;

public class JsonToNBT {
    /**
     * Parses {key:value,...}, [value,...] (an "N:" index before an element is skipped), "quoted text",
     * numbers with a type suffix (1b, 2s, 3, 4L, 5.0f, 6.0d; a bare decimal is a double) and bare text.
     */
    public static NBTBase func_150315_a(String text) throws NBTException {
        Parser parser = new Parser(text);
        NBTBase value = parser.value();
        parser.skipSpace();
        if (parser.pos != text.length()) throw parser.error("Unexpected text");
        return value;
    }

    private static final class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        NBTBase value() throws NBTException {
            skipSpace();
            if (is('{')) return compound();
            // Minecraft reads a bracketed run of plain integers such as [1,2,3] as an int array,
            // while this stub always builds a list from it.
            if (is('[')) return list();
            if (is('"')) return new NBTTagString(quoted());
            return bare(token(",}]").trim());
        }

        private NBTTagCompound compound() throws NBTException {
            NBTTagCompound tag = new NBTTagCompound();
            pos++;
            while (true) {
                skipSpace();
                if (is('}')) {
                    pos++;
                    return tag;
                }
                String key = is('"') ? quoted() : token(":,}]").trim();
                skipSpace();
                if (!is(':')) throw error("Expected ':'");
                pos++;
                tag.setTag(key, value());
                endOfElement('}');
            }
        }

        private NBTTagList list() throws NBTException {
            NBTTagList list = new NBTTagList();
            pos++;
            while (true) {
                skipSpace();
                if (is(']')) {
                    pos++;
                    return list;
                }
                int start = pos;
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
                if (pos > start && is(':')) pos++;
                else pos = start;
                list.add(value());
                endOfElement(']');
            }
        }

        private void endOfElement(char close) throws NBTException {
            skipSpace();
            if (is(',')) pos++;
            else if (!is(close)) throw error("Expected ',' or '" + close + "'");
        }

        private String quoted() throws NBTException {
            StringBuilder result = new StringBuilder();
            pos++;
            while (pos < text.length()) {
                char c = text.charAt(pos++);
                if (c == '"') return result.toString();
                if (c == '\\' && pos < text.length()) c = text.charAt(pos++);
                result.append(c);
            }
            throw error("Unclosed quote");
        }

        private String token(String stops) throws NBTException {
            int start = pos;
            while (pos < text.length() && stops.indexOf(text.charAt(pos)) < 0) pos++;
            if (pos == start) throw error("Missing value");
            return text.substring(start, pos);
        }

        private static NBTBase bare(String token) {
            String number = "-?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?";
            try {
                if (token.matches("-?\\d+[bB]")) return new NBTTagNumber(Byte.parseByte(cut(token)), "b");
                if (token.matches("-?\\d+[sS]")) return new NBTTagNumber(Short.parseShort(cut(token)), "s");
                if (token.matches("-?\\d+[lL]")) return new NBTTagNumber(Long.parseLong(cut(token)), "L");
                if (token.matches("-?\\d+")) return new NBTTagNumber(Integer.parseInt(token), "");
                if (token.matches(number + "[fF]")) return new NBTTagNumber(Float.parseFloat(cut(token)), "f");
                if (token.matches(number + "[dD]")) return new NBTTagNumber(Double.parseDouble(cut(token)), "d");
                if (token.matches(number)) return new NBTTagNumber(Double.parseDouble(token), "d");
            } catch (NumberFormatException e) {
                // out of range: kept as text
            }
            return new NBTTagString(token);
        }

        private static String cut(String token) {
            return token.substring(0, token.length() - 1);
        }

        private boolean is(char c) {
            return pos < text.length() && text.charAt(pos) == c;
        }

        void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }

        NBTException error(String message) {
            return new NBTException(message + " at " + pos + " in " + text);
        }
    }
}
