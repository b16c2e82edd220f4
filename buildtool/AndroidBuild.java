// Build step run by exec-maven-plugin: unpacks the AARs, links the resources with Debian's aapt,
// writes the libraries' R classes from their R.txt and compiles native-lib with gcc.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Project directory (first argument, made absolute) and output directory (second argument, or
     * base/target when absent); every step below resolves its paths against these two.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = args.length > 1 ? Paths.get(args[1]) : base.resolve("target");
        Path aarDir = target.resolve("aar");
        // The unpack directory is wiped on each run, so nothing from an AAR removed since the last
        // build is left behind.
        deleteTree(aarDir);
        Files.createDirectories(aarDir);
        List<Path> mainAars = list(target.resolve("aar-main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> resDirs = new ArrayList<>();
        Path assets = target.resolve("assets");
        deleteTree(assets);
        // The app's own assets go in first; each AAR's assets are copied over them later, and a
        // file with the same relative path replaces the earlier copy.
        copyTree(base.resolve("src/main/assets"), assets);
        Map<String, Path> libSymbols = new TreeMap<>();
        for (Path aar : mainAars) {
            // Each AAR unpacks into a folder named after its file without the .aar suffix, e.g.
            // aar-main/foo.aar goes to aar/foo.
            Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, out);
            extractJars(out, target.resolve("classes"));
            Path res = out.resolve("res");
            // Only a res folder with at least one entry becomes an extra -S directory for aapt;
            // empty or missing ones are skipped.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                rewriteRes(res);
                resDirs.add(res);
            }
            copyTree(out.resolve("assets"), assets);
            Path rtxt = out.resolve("R.txt");
            // Only AARs with a non-empty R.txt get an R class written later, keyed by the package
            // read from their manifest.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // libSymbols is a TreeMap, so R classes are written in package order; two AARs
                // with the same package keep the R.txt of the later one in sorted file order.
                if (m.find()) libSymbols.put(m.group(1), rtxt);
            }
        }
        for (Path aar : list(target.resolve("aar-test"))) {
            // AARs that are also main dependencies are skipped, because their classes already went
            // into classes.
            if (mainNames.contains(aar.getFileName().toString())) continue;
            // The test- prefix keeps test unpack folders apart from main ones that have the same
            // file name.
            Path out = aarDir.resolve("test-" + aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, out);
            extractJars(out, target.resolve("test-classes"));
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package folders under the -J directory, and --auto-add-overlay lets the extra
        // -S folders add resources that the app's own res does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // -F writes the packaged resources to resources.ap_, and --output-text-symbols writes the
        // linked symbol list as R.txt into target, which the loop below reads.
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "--custom-package", "com.selbevex.daraleftaa", "--extra-packages", "nortatia.com"));
        run(cmd);
        Map<String, String> ids = new HashMap<>();
        // Each R.txt line is "type class name value", e.g. "int string app_name 0x7f0b0001"; the
        // key "string app_name" maps to the whole line so library symbols can find their final
        // value.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], line);
        }
        // Runs after aapt, since each library R class takes its values from the app's linked R.txt
        // and not from the library's own.
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) writeR(e.getKey(), e.getValue(), ids, gen);
        Path nativeDir = target.resolve("native");
        Files.createDirectories(nativeDir);
        String jh = System.getProperty("java.home");
        // The JNI headers come from the running JDK's include and include/linux folders; the
        // shared object goes to target/native.
        run(List.of("gcc", "-shared", "-fPIC", "-I" + jh + "/include", "-I" + jh + "/include/linux",
                "-o", nativeDir.resolve("libnative-lib.so").toString(), base.resolve("src/main/cpp/native-lib.c").toString()));
    }

    static void writeR(String pkg, Path rtxt, Map<String, String> ids, Path gen) throws IOException {
        // aapt already writes R.java for these two packages into gen through --custom-package and
        // --extra-packages.
        if (pkg.equals("com.selbevex.daraleftaa") || pkg.equals("nortatia.com")) return;
        // A TreeMap, so the inner classes come out sorted by resource type.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            // Lines with fewer than four fields have no value and are skipped.
            if (p.length < 4) continue;
            String linked = ids.get(p[1] + " " + p[2]);
            // Symbols the link step did not produce are left out of the library's R class.
            if (linked == null) continue;
            String[] q = linked.split(" ", 4);
            // Type and value come from the linked line; for int[] the braces are stripped and put
            // back tight, e.g. "{ 0x7f010001, 0x7f010002 }" becomes "{0x7f010001, 0x7f010002}".
            String value = q[0].equals("int[]") ? "{" + q[3].replaceAll("[{}]", "").trim() + "}" : q[3];
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final ").append(q[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        // The package a.b.c gives gen/a/b/c/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, src.toString().getBytes());
    }

    // aapt v1 needs three rewrites of the libraries' resources; they keep the meaning
    static void rewriteRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = new String(Files.readAllBytes(f), "UTF-8"), y;
                // Only files whose folder name starts with values, such as values or values-v21,
                // hold declarations; the id and attr patterns are rewritten there, for both orders
                // of the name and format attributes.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>")
                         .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                } else {
                    // In layouts and other XML a plain @id/ reference becomes @+id/, so the id is
                    // declared where it is first used.
                    y = x.replaceAll("=\"@id/", "=\"@+id/");
                }
                // Files are rewritten only when a pattern matched.
                if (!y.equals(x)) Files.write(f, y.getBytes("UTF-8"));
            }
        }
    }

    /**
     * classes.jar comes first and then every jar under libs in sorted order; a class name found
     * again later replaces the earlier file.
     */
    static void extractJars(Path aar, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        jars.addAll(list(aar.resolve("libs")));
        for (Path jar : jars) {
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Only plain class files are copied: directories, module-info and the
                    // versioned classes under META-INF/versions/ are left out.
                    if (e.isDirectory() || !n.endsWith(".class") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                    Path out = classes.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // normalize folds "." and ".." parts of the entry name before the file is written.
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder copies nothing, so an AAR without assets is fine.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing folder gives an empty list; entries are sorted so processing order stays the same
     * from run to run.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each folder is empty by the
            // time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The tool's output goes to the build's console through inheritIO; a non-zero exit stops
        // the build with the first two words of the command, e.g. "failed: aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
}
