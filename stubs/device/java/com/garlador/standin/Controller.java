// Stand-in for the generator-set controller (test code, not part of the app): a Modbus RTU slave
// holding coils and 16-bit registers, loaded from a plain text register file. It answers the
// function codes the app sends (01, 03, 04, 05, 06, 09 and the app's 0x0A "10" write), checks
// CRC-16/Modbus and ignores a bad frame. Writes change its registers, so a later read returns them.
//
// Register file (one entry a line, '#' starts a comment, numbers decimal or 0x hex):
//   1000=380           holding register 1000 (03 reads it, 06/0A write it; 04 too, see input:)
//   1230="ACC4100B"    text from register 1230 on, two characters a register, low byte first
//                      (the order HDModelinfo, HDModelUtil.getModel6100 and the ACC name read)
//   input:15=10        input register (04 only; "in:15=10" too). A file without input: lines
//                      has one table: 04 then reads the plain registers as 03 does
//   coil:12=1          coil 12 (01 reads it, 05 writes it)
//   slave=1            answer only frames for this address (default: every address, echoed)
//   plain=1            BLE replies as plain frames (the ACC modules; forModel("ACC...") sets it)
//                      instead of 192-byte blocks in 10 notifications (the HGM controllers)
//   silent=1           a device that answers nothing (a BLE connection fails with status 133)
// Registers not named are 0; negative values are stored as 16-bit two's complement.
package com.garlador.standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Controller {

    /** Folder of the model register files, relative to the project root (Maven's working dir). */
    public static final File REGISTER_DIR = new File("stubs/device/registers");

    private final Map<Integer, Integer> regs = new HashMap<>();
    private final Map<Integer, Integer> inputs = new HashMap<>();
    private final Map<Integer, Boolean> coils = new HashMap<>();
    private final List<byte[]> requests = new ArrayList<>();
    /** Slave address this controller answers, -1 for every address. */
    public volatile int slave = -1;
    /** BLE replies as plain frames (ACC modules) instead of 192-byte blocks. */
    public volatile boolean plain;
    /** Answers nothing at all (a controller that does not answer). */
    public volatile boolean silent;
    /** Single-register writes (06) still answered before the controller stops answering them; -1: all. */
    public volatile int writesLeft = -1;
    /** The model name given to forModel, or null. */
    public final String model;

    public Controller() {
        this(null);
    }

    private Controller(String model) {
        this.model = model;
    }

    /**
     * A controller of this model: registers/&lt;name&gt;.txt when present (its model identification
     * and sample values), plain BLE replies for the ACC modules.
     */
    public static Controller forModel(String name) {
        Controller c = new Controller(name);
        c.plain = name != null && name.toUpperCase().startsWith("ACC");
        File f = new File(REGISTER_DIR, name + ".txt");
        if (f.isFile()) {
            c.load(f);
        }
        return c;
    }

    /** Adds the entries of a register file (see the top of this file). */
    public synchronized Controller load(File registerFile) {
        List<String> lines;
        try {
            lines = Files.readAllLines(registerFile.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("register file " + registerFile + ": " + e.getMessage(), e);
        }
        int n = 0;
        for (String raw : lines) {
            n++;
            String line = raw.contains("\"") ? raw : raw.replaceAll("#.*", "");
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            int eq = line.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException(registerFile + ":" + n + ": no '=' in " + raw);
            String key = line.substring(0, eq).trim().toLowerCase();
            String value = line.substring(eq + 1).trim();
            if (key.equals("slave")) {
                slave = number(value);
            } else if (key.equals("plain")) {
                plain = number(value) != 0;
            } else if (key.equals("silent")) {
                silent = number(value) != 0;
            } else if (key.startsWith("coil:")) {
                coils.put(number(key.substring(5)), number(value) != 0);
            } else if (key.startsWith("input:") || key.startsWith("in:")) {
                put(inputs, number(key.substring(key.indexOf(':') + 1)), value);
            } else {
                put(regs, number(key), value);
            }
        }
        return this;
    }

    private static void put(Map<Integer, Integer> table, int addr, String value) {
        if (value.startsWith("\"")) {
            byte[] text = value.substring(1, value.lastIndexOf('"')).getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < text.length; i += 2) {
                int lo = text[i] & 0xFF;
                int hi = i + 1 < text.length ? text[i + 1] & 0xFF : 0;
                table.put(addr + i / 2, hi << 8 | lo);
            }
        } else {
            table.put(addr, number(value) & 0xFFFF);
        }
    }

    private static int number(String s) {
        s = s.trim().toLowerCase();
        return s.startsWith("0x") ? Integer.parseInt(s.substring(2), 16) : Integer.parseInt(s);
    }

    public synchronized int reg(int addr) {
        return regs.getOrDefault(addr, 0);
    }

    public synchronized void setReg(int addr, int value) {
        regs.put(addr, value & 0xFFFF);
    }

    /** Input register as 04 reads it: the input table, or the plain registers when it has none. */
    public synchronized int input(int addr) {
        return inputs.isEmpty() ? reg(addr) : inputs.getOrDefault(addr, 0);
    }

    public synchronized boolean coil(int addr) {
        return coils.getOrDefault(addr, false);
    }

    public synchronized void setCoil(int addr, boolean on) {
        coils.put(addr, on);
    }

    /** The frames received so far, oldest first (also those with a bad CRC). */
    public synchronized List<byte[]> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The reply to one RTU request, or null: bad CRC, another slave address, silent. The frame
     * may carry trailing bytes (the zero padding of a USB transfer): its length comes from the
     * function code.
     */
    public synchronized byte[] answer(byte[] frame) {
        if (frame == null || frame.length < 4) return null;
        int len = frameLength(frame);
        if (len > frame.length) return null;
        byte[] f = Arrays.copyOf(frame, len);
        requests.add(f);
        if (silent || !crcOk(f)) return null;
        int addr = f[0] & 0xFF;
        if (slave >= 0 && addr != slave) return null;
        int fn = f[1] & 0xFF;
        if (fn == 0x06 && writesLeft == 0) return null;
        if (fn == 0x06 && writesLeft > 0) writesLeft--;
        switch (fn) {
            case 0x01: {
                int start = u16(f, 2), count = u16(f, 4);
                byte[] data = new byte[(count + 7) / 8];
                for (int i = 0; i < count; i++) {
                    if (coil(start + i)) data[i / 8] |= (byte) (1 << (i % 8));
                }
                return reply(addr, fn, data);
            }
            case 0x03:
            case 0x04: {
                int start = u16(f, 2), count = u16(f, 4);
                if (count > 125) return exception(addr, fn, 3);
                byte[] data = new byte[count * 2];
                for (int i = 0; i < count; i++) {
                    int v = fn == 0x04 ? input(start + i) : reg(start + i);
                    data[2 * i] = (byte) (v >> 8);
                    data[2 * i + 1] = (byte) v;
                }
                return reply(addr, fn, data);
            }
            case 0x05:
                setCoil(u16(f, 2), (f[4] & 0xFF) == 0xFF);
                return f.clone();
            case 0x06:
                setReg(u16(f, 2), u16(f, 4));
                return f.clone();
            case 0x09: {
                // record read: 4-byte start address, 2-byte register count
                long start = (long) u16(f, 2) << 16 | u16(f, 4);
                int count = Math.min(u16(f, 6), 125);
                byte[] data = new byte[count * 2];
                for (int i = 0; i < count; i++) {
                    int v = reg((int) (start + i));
                    data[2 * i] = (byte) (v >> 8);
                    data[2 * i + 1] = (byte) v;
                }
                return reply(addr, fn, data);
            }
            case 0x0A: {
                // the app's "10" write: 4-byte start address, n, then one byte a register
                long start = (long) u16(f, 2) << 16 | u16(f, 4);
                int n = f[6] & 0xFF;
                for (int i = 0; i < n; i++) {
                    setReg((int) (start + i), f[7 + i] & 0xFF);
                }
                return withCrc(Arrays.copyOf(f, 9));
            }
            default:
                return exception(addr, fn, 1);
        }
    }

    /** Length of the request frame by its function code. */
    static int frameLength(byte[] f) {
        switch (f[1] & 0xFF) {
            case 0x09:
                return 10;
            case 0x0A:
                return f.length > 6 ? 9 + (f[6] & 0xFF) : Integer.MAX_VALUE;
            default:
                return 8;
        }
    }

    private static int u16(byte[] f, int i) {
        return (f[i] & 0xFF) << 8 | (f[i + 1] & 0xFF);
    }

    private static byte[] reply(int addr, int fn, byte[] data) {
        byte[] r = new byte[data.length + 5];
        r[0] = (byte) addr;
        r[1] = (byte) fn;
        r[2] = (byte) data.length;
        System.arraycopy(data, 0, r, 3, data.length);
        return withCrc(r);
    }

    private static byte[] exception(int addr, int fn, int code) {
        return withCrc(new byte[]{(byte) addr, (byte) (fn | 0x80), (byte) code, 0, 0});
    }

    /** Fills the last two bytes with the CRC of the ones before, low byte first. */
    static byte[] withCrc(byte[] r) {
        int crc = crc(r, r.length - 2);
        r[r.length - 2] = (byte) crc;
        r[r.length - 1] = (byte) (crc >> 8);
        return r;
    }

    static boolean crcOk(byte[] f) {
        int crc = crc(f, f.length - 2);
        return (f[f.length - 2] & 0xFF) == (crc & 0xFF) && (f[f.length - 1] & 0xFF) == (crc >> 8 & 0xFF);
    }

    /** CRC-16/Modbus of the first n bytes. */
    static int crc(byte[] b, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= b[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? crc >>> 1 ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
