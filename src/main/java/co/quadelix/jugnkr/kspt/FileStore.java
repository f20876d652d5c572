/*
 * Stores a long or a JSON object in a file as UTF-8 text, with every I/O error swallowed. Readers
 * turn a missing, unreadable or malformed file into a default, 0 for longs and null for JSON, so
 * callers can't tell these cases apart from a stored 0.
 */
package co.quadelix.jugnkr.kspt;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class FileStore {
    static long readLong(File file) {
        String text = FileStore.readText(file);
        try {
            // Trims surrounding whitespace, so a value followed by a newline still parses.
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
    static void writeLong(File file, long value) {
        FileStore.writeText(file, Long.toString(value));
    }
    static JSONObject readJson(File file) {
        String text = FileStore.readText(file);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException ex) {
            return null;
        }
    }
    static void writeJson(File file, JSONObject json) {
        FileStore.writeText(file, json.toString());
    }
    private static String readText(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer is sized from file.length(); if the file is shorter when read, readFully
            // throws EOFException, which is handled as an IOException and gives null.
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            return new String(data, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
    }
    private static void writeText(File file, String text) {
        // Opening the stream replaces any old content with the new text.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException ignore) {}
    }
}
