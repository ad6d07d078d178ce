/*
 * Unpacks classes.jar from each AAR in target/aars and target/test-aars, writes the test config,
 * then compiles and links resources unless resources.ap_ and the R sources are already newer than
 * every input. Class unpacking keeps its own stamp file, so it runs before that check and skips
 * itself when no AAR has changed. For the link, each library AAR adds its compiled res as an -R
 * overlay and its R.txt under the package named in its manifest, and the app's res goes last. The
 * R.txt written by the link holds every final ID, and writeRClasses turns it into the app's R plus
 * one R per library, limited to that library's own symbols.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs' classes, compiles
 * and links the resources with Debian's aapt2, writes one R class per package and the
 * Robolectric test config. Usage: java tools/AndroidResources.java framework-res.apk
 */
public class AndroidResources {
    /**
     * Package of the R class that gets every linked symbol, and the custom package named in the
     * test config.
     */
    static final String APP_PACKAGE = "com.ZalvaLin.Magic5Pro";
    /**
     * Both roots resolve against the working directory, so the tool has to be started from the
     * folder that holds target and src/main.
     */
    static final Path TARGET = Paths.get("target").toAbsolutePath();
    static final Path MAIN = Paths.get("src/main").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        Path apk = TARGET.resolve("resources.ap_");
        // Each list holds only the .aar files directly in that folder, sorted by path, and is
        // empty when the folder is missing.
        List<Path> aars = list(TARGET.resolve("aars"));
        List<Path> testAars = list(TARGET.resolve("test-aars"));
        unpackClasses(aars, TARGET.resolve("classes"));
        unpackClasses(testAars, TARGET.resolve("test-classes"));
        // Written before the up-to-date check, so the config exists on every run and names the APK
        // path whether or not this run relinks.
        writeTestConfig(apk);

        List<Path> inputs = new ArrayList<>(aars);
        inputs.add(MAIN.resolve("AndroidManifest.xml"));
        inputs.add(MAIN.resolve("stable-ids.txt"));
        inputs.addAll(files(MAIN.resolve("res")));
        inputs.addAll(files(MAIN.resolve("assets")));
        // The tool's own source counts as an input, so editing it forces a relink.
        inputs.add(Paths.get("tools/AndroidResources.java").toAbsolutePath());
        Path rDir = TARGET.resolve("generated-sources/r");
        // Relinks unless the APK and the R folder both exist and every input is strictly older
        // than the APK. An input and an APK both modified at 1000 ms still relink, and deleting
        // the R folder alone forces a rerun. A listed input that does not exist, such as a missing
        // stable-ids.txt, makes newest throw.
        if (Files.exists(apk) && Files.isDirectory(rDir) && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) {
            System.out.println("Android resources up to date");
            return;
        }

        Path work = TARGET.resolve("res-work");
        Path compiled = work.resolve("compiled");
        Files.createDirectories(compiled);
        // args[0] is the framework APK that -I links against. --stable-ids keeps the IDs listed in
        // stable-ids.txt fixed, --auto-add-overlay lets an overlay add resources that were absent
        // earlier, and R.txt gets every symbol of the link.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", args[0],
            "--manifest", MAIN.resolve("AndroidManifest.xml").toString(), "--auto-add-overlay",
            "--stable-ids", MAIN.resolve("stable-ids.txt").toString(),
            "--output-text-symbols", work.resolve("R.txt").toString(), "-o", apk.toString()));
        // Insertion order follows the sorted AAR list, and two AARs with the same manifest package
        // leave only the later R.txt.
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve("aar/" + name);
            unzip(aar, dir);
            // An AAR with no AndroidManifest.xml makes readString throw and stops the build.
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // Only a library with a package attribute and a non-empty R.txt gets its own R class.
            if (m.find() && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                libraryRTxt.put(m.group(1), dir.resolve("R.txt"));
            }
            // A missing or empty res folder is not compiled and adds no overlay.
            if (Files.isDirectory(dir.resolve("res")) && !files(dir.resolve("res")).isEmpty()) {
                Path zip = compiled.resolve(name + ".zip");
                run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", zip.toString());
                link.add("-R");
                link.add(zip.toString());
            }
        }
        Path appZip = compiled.resolve("app.zip");
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", MAIN.resolve("res").toString(), "-o", appZip.toString());
        // Added after every library, so where the app and a library define the same resource, the
        // app's definition takes precedence under aapt2's overlay rule.
        link.add("-R");
        link.add(appZip.toString());
        if (Files.isDirectory(MAIN.resolve("assets"))) {
            link.add("-A");
            link.add(MAIN.resolve("assets").toString());
        }
        // A failed link throws from run with aapt2's output, before any R class is rewritten.
        run(link.toArray(new String[0]));
        writeRClasses(work.resolve("R.txt"), libraryRTxt, rDir);
        System.out.println("Android resources linked into " + apk);
    }

    /** Writes the app's R with every symbol, and each library's R with the symbols of its own R.txt. */
    static void writeRClasses(Path appRTxt, Map<String, Path> libraries, Path rDir) throws IOException {
        // Keyed by type, then by name, both in TreeMaps so the generated source has a fixed order;
        // each value keeps the whole R.txt line.
        Map<String, Map<String, String>> symbols = new TreeMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // A line like "int string title 0x7f0f0001" splits into kind, type, name and value.
            // The limit of 4 keeps a styleable value such as "{ 0x1, 0x2 }" whole despite its
            // spaces, and blank or short lines are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            symbols.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], line);
        }
        if (Files.exists(rDir)) {
            // Reverse path order visits children before their folders, so each folder is already
            // empty when File.delete reaches it; R files of libraries that are no longer present
            // go away too.
            try (Stream<Path> walk = Files.walk(rDir)) {
                walk.sorted((a, b) -> b.compareTo(a)).map(Path::toFile).forEach(File::delete);
            }
        }
        // A null filter writes every type and symbol.
        writeR(APP_PACKAGE, symbols, null, rDir);
        for (Map.Entry<String, Path> library : libraries.entrySet()) {
            // Only names are taken from the library's R.txt and the values come from the app's
            // link, so each library's R holds the IDs assigned in this link.
            Map<String, List<String>> wanted = new TreeMap<>();
            for (String line : Files.readAllLines(library.getValue())) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                wanted.computeIfAbsent(parts[1], k -> new ArrayList<>()).add(parts[2]);
            }
            writeR(library.getKey(), symbols, wanted, rDir);
        }
    }

    static void writeR(String pkg, Map<String, Map<String, String>> symbols, Map<String, List<String>> wanted, Path rDir) throws IOException {
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : symbols.entrySet()) {
            // wanted is null only for the app's R; otherwise, types the library does not list are
            // left out.
            if (wanted != null && !wanted.containsKey(type.getKey())) continue;
            out.append("    public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, String> symbol : type.getValue().entrySet()) {
                // The loop runs over the linked symbols, so a name the library lists but the link
                // lacks is left out without error. wanted.get is non-null here because the type
                // passed the check above.
                if (wanted != null && !wanted.get(type.getKey()).contains(symbol.getKey())) continue;
                String[] parts = symbol.getValue().split(" ", 4);
                // Braces are stripped and added back, so "{ 0x1, 0x2 }" becomes "{0x1, 0x2}", an
                // array initializer; other kinds copy the value as is.
                String value = parts[0].equals("int[]") ? "{" + parts[3].replaceAll("[{}]", "").trim() + "}" : parts[3];
                out.append("        public static final ").append(parts[0]).append(' ').append(parts[2])
                    .append(" = ").append(value).append(";\n");
            }
            out.append("    }\n");
        }
        out.append("}\n");
        // Package "a.b.c" goes to rDir/a/b/c/R.java.
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    static void writeTestConfig(Path apk) throws IOException {
        // Robolectric reads this file from com/android/tools on the test classpath to find the
        // merged manifest, the resource APK and the package of R.
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + MAIN.resolve("AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void unpackClasses(List<Path> aars, Path out) throws IOException {
        Path stamp = out.resolve(".aars-unpacked");
        // With no AARs, newest is 0, so an existing stamp always skips; a new or touched AAR
        // reruns the whole unpacking.
        if (Files.exists(stamp) && newest(aars) < Files.getLastModifiedTime(stamp).toMillis()) return;
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry classes = zip.getEntry("classes.jar");
                // An AAR without classes.jar adds nothing.
                if (classes == null) continue;
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classes))) {
                    extract(in, out);
                }
            }
        }
        // Created here as well, so the stamp can be written even when no AAR had classes.
        Files.createDirectories(out);
        Files.writeString(stamp, "");
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            extract(in, out);
        }
    }

    static void extract(ZipInputStream in, Path out) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            Path target = out.resolve(e.getName()).normalize();
            // Entries whose normalized path would leave out, directory entries and META-INF
            // entries are skipped; folders for files are created as needed.
            if (!target.startsWith(out) || e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Files.createDirectories(target.getParent());
            // Copies only the current entry's bytes. REPLACE_EXISTING lets a later archive
            // overwrite a same-named file, so for classes the last AAR in sorted order wins.
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return new ArrayList<>(s.filter(p -> p.toString().endsWith(".aar")).sorted().toList());
        }
    }

    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            // Walks the whole tree and keeps regular files only, so empty folders count neither as
            // inputs nor as content.
            return new ArrayList<>(s.filter(Files::isRegularFile).toList());
        }
    }

    static long newest(List<Path> paths) throws IOException {
        long newest = 0;
        // An empty list gives 0, and a path that does not exist throws.
        for (Path p : paths) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
        return newest;
    }

    static void run(String... command) throws IOException, InterruptedException {
        // Standard error is merged in and read to the end before waitFor, so the pipe is drained
        // while the tool runs; the output is shown only when the exit code is non-zero.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output;
        try (InputStream in = p.getInputStream()) {
            output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (p.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command) + "\n" + output);
        }
    }
}
