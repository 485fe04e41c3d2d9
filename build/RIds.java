import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build helper (run as a single-file program: java build/RIds.java ...).
 *
 *   public-xml COMMITTED_R.java RES_DIR OUT_public.xml
 *       writes <public type= name= id=/> for every int id in the committed R.java, so that aapt v1
 *       gives the app's resources exactly those ids. Real resource names ('.' in style names) are
 *       recovered from RES_DIR, since R.java flattens '.' to '_'.
 *   verify COMMITTED_R.java AAPT_R.java
 *       fails (exit 1) if any id or styleable array in the committed R.java differs from what aapt
 *       produced for the app package.
 */
public class RIds {
  static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
  static final Pattern INT = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
  static final Pattern ARRAY = Pattern.compile("\\bint\\s*\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");

  /** type -> (field name -> value); styleable arrays under "styleable[]". */
  static Map<String, Map<String, String>> parse(Path file) throws IOException {
    String src = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
    Map<String, Map<String, String>> out = new TreeMap<>();
    // split into nested class bodies: "class X {" ... up to next "class"
    Matcher cm = CLASS.matcher(src);
    List<int[]> starts = new ArrayList<>();
    List<String> names = new ArrayList<>();
    while (cm.find()) { starts.add(new int[] {cm.end()}); names.add(cm.group(1)); }
    for (int i = 0; i < names.size(); i++) {
      String type = names.get(i);
      if (type.equals("R")) continue;
      int from = starts.get(i)[0];
      int to = i + 1 < names.size() ? starts.get(i + 1)[0] : src.length();
      String body = src.substring(from, to);
      Matcher am = ARRAY.matcher(body);
      while (am.find()) {
        String vals = am.group(2).replaceAll("\\s+", "").toLowerCase();
        out.computeIfAbsent(type + "[]", k -> new TreeMap<>()).put(am.group(1), vals);
      }
      Matcher im = INT.matcher(body);
      while (im.find()) {
        out.computeIfAbsent(type, k -> new TreeMap<>()).put(im.group(1), im.group(2).toLowerCase());
      }
    }
    return out;
  }

  /** flattened name ('.', '-' -> '_') -> real resource name, from values/*.xml and file names. */
  static Map<String, String> realNames(Path res) throws IOException {
    Map<String, String> m = new TreeMap<>();
    if (!Files.isDirectory(res)) return m;
    Pattern nameAttr = Pattern.compile("<(string-array|integer-array|declare-styleable|style|string|item|color|dimen|array|attr|bool|integer|plurals)\\b([^>]*)\\bname=\"([^\"]+)\"");
    Pattern itemType = Pattern.compile("\\btype=\"(\\w+)\"");
    try (Stream<Path> files = Files.walk(res)) {
      for (Path p : (Iterable<Path>) files::iterator) {
        if (!Files.isRegularFile(p)) continue;
        String dir = p.getParent().getFileName().toString();
        String fn = p.getFileName().toString();
        if (dir.startsWith("values")) {
          String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
          Matcher mm = nameAttr.matcher(text);
          while (mm.find()) {
            // keyed by type too: one name may stand for an array and a layout at once
            String type = mm.group(1).endsWith("array") ? "array" : mm.group(1).equals("declare-styleable") ? "styleable" : mm.group(1);
            if (type.equals("item")) {
              Matcher tm = itemType.matcher(text.substring(mm.start(), text.indexOf('>', mm.start())));
              type = tm.find() ? tm.group(1) : "item";
            }
            m.put(type + "/" + mm.group(3).replace('.', '_').replace('-', '_').replace(':', '_'), mm.group(3));
          }
        } else {
          String base = fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn;
          String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
          m.putIfAbsent(type + "/" + base, base);
        }
      }
    }
    return m;
  }

  /** ids already declared in values/*.xml (<item type="id" name=..>, <id name=..>). */
  static java.util.Set<String> valueIds(Path res) throws IOException {
    java.util.Set<String> s = new java.util.TreeSet<>();
    if (!Files.isDirectory(res)) return s;
    Pattern item = Pattern.compile("<item\\b[^>]*>|<id\\b[^>]*>");
    Pattern nm = Pattern.compile("\\bname=\"([^\"]+)\"");
    try (Stream<Path> files = Files.walk(res)) {
      for (Path p : (Iterable<Path>) files::iterator) {
        if (!Files.isRegularFile(p) || !p.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = item.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        while (m.find()) {
          String tag = m.group();
          if (!tag.startsWith("<id") && !tag.contains("type=\"id\"")) continue;
          Matcher n = nm.matcher(tag);
          if (n.find()) s.add(n.group(1));
        }
      }
    }
    return s;
  }

  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "public-xml": {
        Map<String, Map<String, String>> r = parse(Paths.get(args[1]));
        Map<String, String> names = realNames(Paths.get(args[2]));
        java.util.Set<String> declaredIds = valueIds(Paths.get(args[2]));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n")
            .append("<!-- generated from ").append(args[1]).append(" by build/RIds.java; do not edit -->\n<resources>\n");
        Map<String, String> typeIds = new LinkedHashMap<>();
        int n = 0;
        for (Map.Entry<String, Map<String, String>> t : r.entrySet()) {
          String type = t.getKey();
          if (type.endsWith("[]") || type.equals("styleable")) continue;
          for (Map.Entry<String, String> e : t.getValue().entrySet()) {
            String id = e.getValue();
            if (!id.startsWith("0x7f")) continue;
            String typeByte = id.substring(4, 6);
            String prev = typeIds.putIfAbsent(type, typeByte);
            if (prev != null && !prev.equals(typeByte)) {
              throw new IllegalStateException("R." + type + "." + e.getKey() + " = " + id
                  + " has type byte " + typeByte + " but other R." + type + " ids use " + prev);
            }
            // pin only what res/ holds (ids always: layouts create them with @+id)
            if (!type.equals("id") && !names.containsKey(type + "/" + e.getKey())) continue;
            String name = names.getOrDefault(type + "/" + e.getKey(), e.getKey());
            if (type.equals("attr") && !typeByte.equals("01")) {
              // aapt v1 aborts unless attr is type 0x01 ("First type is not attr!"): pin the entry
              // index under type 0x01; ArscTypeSwap moves attr to its real type id afterwards.
              id = "0x7f01" + id.substring(6);
            }
            if (type.equals("id") && !declaredIds.contains(name)) {
              // "@+id/x" in layouts is seen too late for <public>: declare every pinned id first
              sb.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            }
            sb.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                .append("\" id=\"").append(id).append("\"/>\n");
            n++;
          }
        }
        sb.append("</resources>\n");
        Path out = Paths.get(args[3]);
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("[RIds] " + n + " pinned ids -> " + out + "  types " + typeIds);
        // tell the build which type id attr must end up with (ArscTypeSwap 01 <-> that)
        Files.write(out.getParent().getParent().getParent().resolve("attr-type-id.txt"),
            typeIds.getOrDefault("attr", "01").getBytes(StandardCharsets.UTF_8));
        break;
      }
      case "verify": {
        Map<String, Map<String, String>> want = parse(Paths.get(args[1]));
        Map<String, Map<String, String>> got = parse(Paths.get(args[2]));
        List<String> bad = new ArrayList<>();
        int checked = 0, unwritten = 0;
        for (Map.Entry<String, Map<String, String>> t : want.entrySet()) {
          Map<String, String> g = got.getOrDefault(t.getKey(), Map.of());
          for (Map.Entry<String, String> e : t.getValue().entrySet()) {
            String gv = g.get(e.getKey());
            if (gv == null && !t.getKey().endsWith("[]")) { unwritten++; continue; }
            checked++;
            if (!normalize(e.getValue()).equals(normalize(gv))) {
              bad.add("R." + t.getKey().replace("[]", "") + "." + e.getKey() + ": committed " + e.getValue() + ", aapt " + gv);
            }
          }
        }
        int extra = 0;
        for (Map.Entry<String, Map<String, String>> t : got.entrySet()) {
          if (t.getKey().endsWith("[]")) continue;
          for (String k : t.getValue().keySet()) {
            if (!want.getOrDefault(t.getKey(), Map.of()).containsKey(k)) extra++;
          }
        }
        if (!bad.isEmpty()) {
          System.err.println("[RIds] committed R.java disagrees with aapt's ids:");
          bad.forEach(b -> System.err.println("  " + b));
          System.exit(1);
        }
        System.out.println("[RIds] verified " + checked + " committed ids/arrays against aapt; "
            + extra + " further resources (libraries / unpinned) got free ids; " + unwritten
            + " committed names have no resource in res/");
        break;
      }
      default:
        throw new IllegalArgumentException(args[0]);
    }
  }

  static String normalize(String v) {
    if (v == null) return "null";
    StringBuilder sb = new StringBuilder();
    for (String s : v.split(",")) {
      if (s.isEmpty()) continue;
      long x = s.startsWith("0x") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s);
      if (sb.length() > 0) sb.append(',');
      sb.append(x);
    }
    return sb.toString();
  }
}
