/*
 * Turns the AAR archives in target/aars and the project's sources into what a host JVM build
 * needs: extracted library classes, rewritten library resources, a resources apk with R classes, a
 * Robolectric config and a native shared library. main drives all of it in one pass and calls the
 * static helpers for zip reading, resource rewriting, R generation and process runs. A stamp file
 * marks finished extraction, so later runs skip unjarring and resource copying but still rerun
 * aapt, regenerate R classes and rebuild native code. Resource copying needs the macro map filled
 * from all AARs first, and it shares an attrs set that grows in AAR order.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android half of the Maven build, run in generate-sources (a JDK single-file program).
 * Unpacks each AAR's classes.jar and libs/*.jar into target/classes, copies its res/ with the
 * rewrites Debian's aapt (API 29) needs, runs aapt over the app's and the libraries' resources
 * (R for the app, R.txt, the resources apk), writes one R class per library package from that
 * library's R.txt with the merged ids, writes Robolectric's test_config.properties and builds
 * the native library from src/main/cpp with gcc for the host JVM.
 * Arguments: the project's root, framework-res.apk.
 */
public class AndroidBuild {
    /**
     * Assigned once at the start of main and read only there; the helpers take their paths as
     * parameters.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path frameworkRes = Path.of(args[1]);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path resRoot = target.resolve("aar-res");
        Path stamp = target.resolve("aars.stamp");
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorted by path, so file names decide the processing order, which in turn decides
            // whose attr definitions survive dedupeAttrs and the order of merged R.txt texts.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        // media3 before exoplayer2: the first definition of a shared attr is kept.
        Map<String, String> libPackages = new LinkedHashMap<>();
        // Gets one entry per AAR that holds res/ files, in AAR order; it becomes the order of the
        // -S flags after the app's own res.
        List<Path> resDirs = new ArrayList<>();
        // Without the stamp, resRoot is wiped so no earlier rewrite survives; with it, the
        // extracted classes and copied resources are reused as they are.
        boolean fresh = !Files.exists(stamp);
        if (fresh) deleteTree(resRoot);
        // Names of attrs defined by libraries already copied; copyRes reduces later duplicates
        // against it.
        Set<String> attrs = new HashSet<>();
        // If two AARs define the same macro, the one later in sorted order wins, since put
        // overwrites.
        Map<String, String> macros = new TreeMap<>();
        for (Path aar : aars) collectMacros(aar, macros);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // text gives "" for a missing entry, so a missing manifest yields no package and a
                // missing R.txt a blank string; either skips the library's R class.
                String manifest = text(zip, "AndroidManifest.xml");
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                String pkg = m.find() ? m.group(1) : null;
                String rTxt = text(zip, "R.txt");
                if (pkg != null && !rTxt.isBlank()) {
                    // Two AARs with the same package get their R.txt texts joined; writeLibraryR's
                    // seen set drops the repeated keys.
                    libPackages.merge(pkg, rTxt, (a, b) -> a + "\n" + b);
                }
                if (fresh) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                unjar(in, classes);
                            }
                        }
                    }
                }
                Path dir = resRoot.resolve(name);
                // Checked on every run, not only fresh ones, so resDirs is rebuilt from the copies
                // already on disk.
                boolean hasRes = zip.stream().anyMatch(e -> !e.isDirectory() && e.getName().startsWith("res/"));
                if (hasRes) {
                    if (fresh) copyRes(zip, dir, attrs, macros);
                    resDirs.add(dir);
                }
            }
        }
        if (fresh) {
            // Plain jars are unpacked after all AARs, so with REPLACE_EXISTING their classes
            // overwrite same-named classes from an AAR.
            try (Stream<Path> s = Files.list(target.resolve("aars"))) {
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).toList()) {
                    try (InputStream in = Files.newInputStream(jar)) {
                        unjar(in, classes);
                    }
                }
            }
        }
        // Reached only after extraction finished; an exception earlier on a fresh run leaves no
        // stamp, so the next run starts fresh again.
        Files.writeString(stamp, "");

        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        // -m creates package directories for the app's R.java under -J, and --output-text-symbols
        // writes the R.txt read below into target.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        run(cmd);

        // Keys are "type name", values "javaType value"; e.g. "int id foo 0x7f0b0001" becomes "id
        // foo" -> "int 0x7f0b0001". Lines with fewer than four fields are skipped.
        Map<String, String> merged = new TreeMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, String> lib : libPackages.entrySet()) {
            // The app's own package already gets its R from aapt through -J, so it is not written
            // again here.
            if (lib.getKey().equals("com.syrerix.iplex")) continue;
            writeLibraryR(gen, lib.getKey(), lib.getValue(), merged);
        }

        Path testClasses = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        Files.writeString(testClasses.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=com.syrerix.iplex\n");

        Path cpp = base.resolve("src/main/cpp");
        if (Files.isDirectory(cpp)) {
            String javaHome = System.getProperty("java.home");
            Path out = Files.createDirectories(target.resolve("native"));
            // JNI headers come from the running JDK, so the library is built against the host
            // JVM's jni.h.
            List<String> gcc = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-O2",
                    "-I" + javaHome + "/include", "-I" + javaHome + "/include/linux",
                    "-o", out.resolve("libnative-lib.so").toString()));
            try (Stream<Path> s = Files.list(cpp)) {
                // Sorted so the gcc command line is the same on every run.
                s.filter(p -> p.toString().endsWith(".c")).sorted().forEach(p -> gcc.add(p.toString()));
            }
            run(gcc);
        }
    }

    /**
     * Only names from the library's own R.txt that also appear in the merged table are written,
     * with the merged type and value, so ids agree with the resources apk; names absent there are
     * left out. Nested classes are ordered by type name, fields keep R.txt order.
     */
    static void writeLibraryR(Path gen, String pkg, String rTxt, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : rTxt.split("\n")) {
            String[] f = line.trim().split(" ", 4);
            if (f.length < 4) continue;
            String key = f[1] + " " + f[2];
            String value = merged.get(key);
            if (value == null || !seen.add(key)) continue;
            String[] v = value.split(" ", 2);
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(v[0]).append(' ').append(f[2]).append(" = ")
                    .append(v[1].startsWith("{") ? "new int[]" + v[1] : v[1]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    /** Material's {@code <macro>} values, which aapt v1 doesn't know, by name. */
    static void collectMacros(Path aar, Map<String, String> macros) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // Only XML files in values directories, qualified ones included, are searched.
                if (!e.getName().startsWith("res/values") || !e.getName().endsWith(".xml")) continue;
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text(zip, e.getName()));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Reluctant and DOTALL, so each attr element is matched up to its own closing tag; group 1
     * holds the attributes, group 3 the body, which is null for a self-closing attr.
     */
    static final Pattern TOP_ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);

    static void copyRes(ZipFile zip, Path dir, Set<String> attrs, Map<String, String> macros) throws IOException {
        // Filled by this library's values files and merged into attrs only at the end, so only
        // earlier libraries' definitions cause reductions, never this library's own.
        Set<String> defined = new HashSet<>();
        for (ZipEntry e : java.util.Collections.list(zip.entries())) {
            String n = e.getName();
            if (e.isDirectory() || !n.startsWith("res/")) continue;
            // Strips the four-character "res/" prefix.
            Path out = dir.resolve(n.substring(4));
            Files.createDirectories(out.getParent());
            if (!n.endsWith(".xml")) {
                try (InputStream in = zip.getInputStream(e)) {
                    // Without REPLACE_EXISTING this fails on an existing file, which holds because
                    // copyRes runs only after resRoot was wiped.
                    Files.copy(in, out);
                }
                continue;
            }
            String x = text(zip, n);
            // Macro definitions are removed, then each @macro/ reference takes the collected
            // value, or @null if none was found; quoteReplacement keeps '$' and '\' in values
            // literal.
            x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            Matcher mm = Pattern.compile("@macro/([\\w.]+)").matcher(x);
            StringBuilder sb = new StringBuilder();
            while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), "@null")));
            mm.appendTail(sb);
            x = sb.toString();
            // Id and percent-dimen declarations are rewritten to the generic item form with an
            // explicit type.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            // Any system color reference becomes a fixed grey, and the lStar attribute is stripped
            // from elements while its declaration turns into a local float attr.
            x = x.replaceAll("@android:color/system_[\\w]+", "#FF808080");
            x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // Removes the format from attrs named android:..., whether format comes before or
            // after the name.
            x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                    .replaceAll("(<attr name=\"android:[\\w]+\")\\s+format=\"[^\"]*\"", "$1");
            // In layouts every @id/ reference becomes @+id/, so the id is created even if no
            // values file declares it.
            if (n.startsWith("res/layout")) x = x.replace("\"@id/", "\"@+id/");
            if (n.startsWith("res/values")) x = dedupeAttrs(x, attrs, defined);
            Files.writeString(out, x);
        }
        attrs.addAll(defined);
    }

    /**
     * Attrs that an earlier library already defined (with a format or values) are reduced to
     * references inside declare-styleable and dropped at the top level.
     */
    static String dedupeAttrs(String x, Set<String> attrs, Set<String> defined) {
        // Outside declare-styleable blocks a duplicate definition is replaced by "", which drops
        // it; inside, dropped is null and it becomes a bare reference.
        Matcher s = STYLEABLE.matcher(x);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (s.find()) {
            sb.append(dedupe(x.substring(last, s.start()), attrs, defined, ""));
            sb.append(dedupe(s.group(), attrs, defined, null));
            last = s.end();
        }
        return sb.append(dedupe(x.substring(last), attrs, defined, "")).toString();
    }

    static String dedupe(String x, Set<String> attrs, Set<String> defined, String dropped) {
        Matcher m = TOP_ATTR.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher nm = NAME.matcher(m.group(1));
            String name = nm.find() ? nm.group(1) : "";
            // E.g. <attr name="x" format="color"/> defines x; <attr name="x"/> only refers to it
            // and is kept as written.
            boolean defines = !name.startsWith("android:")
                    && (m.group(1).contains("format=") || (m.group(3) != null && !m.group(3).isBlank()));
            String rep = m.group();
            if (defines) {
                // E.g. if an earlier library defined colorPrimary, a top-level colorPrimary
                // definition here vanishes, and one inside a styleable becomes <attr
                // name="colorPrimary"/>.
                if (attrs.contains(name)) rep = dropped != null ? dropped : "<attr name=\"" + name + "\"/>";
                else defined.add(name);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        // Not closed here; the caller's try-with-resources closes the underlying stream.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Only class files outside META-INF are extracted; other jar contents are ignored.
            if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copies just the current entry, as ZipInputStream reports end of stream at the
            // entry's end.
            Files.copy(zin, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String text(ZipFile zip, String name) throws IOException {
        ZipEntry e = zip.getEntry(name);
        if (e == null) return "";
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // The child shares this process's output, and a nonzero exit becomes an exception naming
        // the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path after everything beneath it, so files and
            // subdirectories are deleted before their parent.
            for (Path q : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
