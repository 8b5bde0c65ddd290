/*
 * Builds a compound file in memory, one 512-byte header followed by 14 sectors, and writes it to
 * disk. The short first stream lives in the mini stream, while "Big" runs through ten regular
 * sectors.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Writes a small compound file for the tests: a root with a short stream ("Small", 100 bytes) and a folder "Dir" holding a 5000-byte stream "Big". */
final class CompoundFiles {
    static final int SECTOR = 512;

    private CompoundFiles() {
    }

    /**
     * 100 bytes cycling through a to z, so byte 26 is a again.
     */
    static byte[] small() {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ('a' + i % 26);
        }
        return data;
    }

    /**
     * Byte i is the low 8 bits of 7 * i, a pattern that repeats every 256 bytes.
     */
    static byte[] big() {
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        return data;
    }

    static Path write(Path file) throws IOException {
        return write(file, "Small", small());
    }

    /** The same file, with the first stream under another name and content (at most 128 bytes). */
    static Path write(Path file, String firstName, byte[] firstData) throws IOException {
        // Sector n starts at file offset (n + 1) * 512, so header plus sectors 0 to 13 take 15 *
        // 512 = 7680 bytes.
        ByteBuffer b = ByteBuffer.allocate(SECTOR * 15).order(ByteOrder.LITTLE_ENDIAN);
        // header
        for (int i = 0; i < SECTOR; i++) {
            // Filling the header with 0xff first leaves every unused DIFAT slot as -1, free.
            b.put(i, (byte) 0xff);
        }
        b.putLong(0, 0xE11AB1A1E011CFD0L);
        for (int i = 8; i < 24; i++) {
            b.put(i, (byte) 0);
        }
        // Minor version, major version 3, byte-order mark, sector shift 9 (2^9 = 512) and
        // mini-sector shift 6 (64-byte mini sectors).
        b.putShort(24, (short) 0x3E).putShort(26, (short) 3).putShort(28, (short) 0xFFFE).putShort(30, (short) 9).putShort(32, (short) 6);
        for (int i = 34; i < 44; i++) {
            b.put(i, (byte) 0);
        }
        // From offset 44: one FAT sector, directory at sector 1, mini-stream cutoff 4096, mini FAT
        // at sector 2 with one sector, no DIFAT sectors, and at offset 76 the first DIFAT entry
        // naming FAT sector 0.
        int[] fields = {1, 1, 0, 4096, 2, 1, -2, 0, 0};
        for (int i = 0; i < fields.length; i++) {
            b.putInt(44 + 4 * i, fields[i]);
        }
        // sector 0: FAT; 1: directory; 2: mini FAT; 3: mini stream; 4..13: "Big"
        int fat = SECTOR;
        // -3 marks sector 0 as FAT and -2 ends a chain; Big runs 4 to 13, ten sectors, 5120 bytes
        // for its 5000.
        int[] chain = {-3, -2, -2, -2, 5, 6, 7, 8, 9, 10, 11, 12, 13, -2};
        for (int i = 0; i < 128; i++) {
            b.putInt(fat + 4 * i, i < chain.length ? chain[i] : -1);
        }
        int dir = 2 * SECTOR;
        // The root holds the mini stream: it starts in sector 3, 128 bytes long, with child entry
        // 1.
        entry(b, dir, "Root Entry", 5, -1, -1, 1, 3, 128);
        // Under the 4096 cutoff, so it is read from mini sector 0; its right sibling is entry 2,
        // "Dir".
        entry(b, dir + 128, firstName, 2, -1, 2, -1, 0, firstData.length);
        entry(b, dir + 256, "Dir", 1, -1, -1, 3, 0, 0);
        // 5000 is at least the 4096 cutoff, so it is read from regular sectors, starting at 4.
        entry(b, dir + 384, "Big", 2, -1, -1, -1, 4, 5000);
        int miniFat = 3 * SECTOR;
        for (int i = 0; i < 128; i++) {
            // The mini FAT chains mini sector 0 to 1 and ends, so the first stream gets at most 2
            // * 64 = 128 bytes.
            b.putInt(miniFat + 4 * i, i == 0 ? 1 : i == 1 ? -2 : -1);
        }
        b.position(4 * SECTOR);
        b.put(firstData);
        b.position(5 * SECTOR);
        b.put(big());
        return Files.write(file, b.array());
    }

    /**
     * Clears one 128-byte directory entry, then fills in its name, type, links, start and size.
     */
    private static void entry(ByteBuffer b, int at, String name, int type, int left, int right, int child, int start, int size) {
        // The name with its terminating zero, two bytes per character, must fit the first 64
        // bytes: 31 characters at most.
        byte[] n = (name + '\0').getBytes(StandardCharsets.UTF_16LE);
        for (int i = 0; i < 128; i++) {
            b.put(at + i, (byte) 0);
        }
        for (int i = 0; i < n.length; i++) {
            b.put(at + i, n[i]);
        }
        // Name length in bytes including the terminator, then the type, then color 1 (black).
        b.putShort(at + 64, (short) n.length).put(at + 66, (byte) type).put(at + 67, (byte) 1);
        b.putInt(at + 68, left).putInt(at + 72, right).putInt(at + 76, child);
        b.putInt(at + 116, start).putInt(at + 120, size);
    }
}
