// Stand-in for Forge's net.minecraftforge.common.config.Property: one typed setting, a value or a list, kept as text.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        private final char letter;

        Type(char letter) {
            this.letter = letter;
        }

        public char getLetter() {
            return letter;
        }

        /** The type written as letter in the file; STRING for an unknown letter. */
        public static Type of(char letter) {
            for (Type type : values()) {
                if (type.letter == letter) return type;
            }
            return STRING;
        }
    }

    private String name;
    private final Type type;
    private final boolean list;
    private String[] values;
    private String comment;
    private boolean changed;

    public Property(String name, String[] values, Type type, boolean list) {
        this.name = name;
        this.values = values.clone();
        this.type = type;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return list;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getString() {
        return values.length == 0 ? "" : values[0];
    }

    public String[] getStringList() {
        return values.clone();
    }

    /** The value as an int; def when it is not one. */
    public int getInt(int def) {
        try {
            return Integer.parseInt(getString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The value as a double; def when it is not one. */
    public double getDouble(double def) {
        try {
            return Double.parseDouble(getString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(getString().trim());
    }

    public void set(String value) {
        set(new String[] {value});
    }

    public void set(String[] values) {
        this.values = values.clone();
        changed = true;
    }

    public void set(int value) {
        set(Integer.toString(value));
    }

    public boolean hasChanged() {
        return changed;
    }

    public void resetChangedState() {
        changed = false;
    }
}
