// Stand-in for Minecraft 1.7.10's net.minecraft.client.main.Main: starts the client; standard input lines become chat.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) {
        String gameDir = ".";
        String username = "Player";
        int width = 854;
        int height = 480;
        for (int i = 0; i + 1 < args.length; i++) {
            String value = args[i + 1];
            if (args[i].equals("--gameDir")) gameDir = value;
            else if (args[i].equals("--username")) username = value;
            else if (args[i].equals("--width")) width = Integer.parseInt(value);
            else if (args[i].equals("--height")) height = Integer.parseInt(value);
            else continue;
            i++;
        }
        Minecraft mc = new Minecraft(new File(gameDir), username, width, height);
        // Unlike Minecraft's client, a daemon thread sends each console line as chat and never
        // keeps the process alive after run returns.
        Thread input = new Thread(() -> {
            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = reader.readLine()) != null) mc.sendChat(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "Console input");
        input.setDaemon(true);
        input.start();
        mc.run();
    }
}
