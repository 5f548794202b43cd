/*
 * main makes one pass over the AARs, then one aapt run, then two file writes. For each AAR it
 * reads the manifest package and unpacks every jar through unjar, whose byte search through
 * contains decides whether that package needs an R class. It also copies the res/ entries, sending
 * values XML through fixValues. The collected res dirs and packages become aapt's -S and
 * --extra-packages arguments. After aapt, the app's R.java is moved out of the library R tree, and
 * the config file points Robolectric at the apk aapt wrote.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step, run by exec-maven-plugin with `java Prep.java <target dir> <framework-res.apk>`:
 * unpacks the classes of the AARs listed in target/aars.txt into target/classes (the test-only
 * androidx.test ones into target/test-classes), readies their resources for Debian's aapt, runs
 * aapt for R and the resources apk, and writes Robolectric's test_config.properties.
 */
public class Prep {
    static final String APP_PACKAGE = "com.evrevel.mods.rszerotwo";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        // The project root: the src/main paths below are resolved against the parent of the target
        // dir.
        Path base = target.getParent();
        String framework = args[1];
        Path resRoot = target.resolve("aar-res");
        Path rDir = target.resolve("generated-sources/r");
        Path rLibDir = target.resolve("generated-sources/r-lib");
        // aars.txt holds the AAR paths joined by the platform path separator, and trim drops a
        // trailing newline that would otherwise stick to the last path.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // A path such as .../androidx/test/core/core.aar counts as test-only, so its classes
            // land in test-classes and its resources and package are left out.
            boolean testOnly = aar.contains(File.separator + "androidx" + File.separator + "test" + File.separator);
            Path classes = target.resolve(testOnly ? "test-classes" : "classes");
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path res = resRoot.resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(aar)) {
                String m = read(zip.getInputStream(zip.getEntry("AndroidManifest.xml")));
                int at = m.indexOf("package=\"");
                // 9 is the length of package=", so the substring runs from the value's first
                // character to the next quote; package="androidx.core" gives androidx.core.
                String pkg = m.substring(at + 9, m.indexOf('"', at + 9));
                // R is generated only for the packages whose classes use their R class
                byte[] rRef = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
                // Class files name their references in internal form, so a class using
                // androidx.core's R$id holds the bytes androidx/core/R$ that rRef carries.
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // unjar runs before the testOnly check, so test-only jars are still
                        // unpacked and only the package recording is skipped for them.
                        if (unjar(zip.getInputStream(e), classes, rRef) && !testOnly) packages.add(pkg);
                    } else if (n.startsWith("res/") && !testOnly) {
                        String text = read(zip.getInputStream(e));
                        // Values XML is rewritten by fixValues; in other XML every "@id/ reference
                        // becomes "@+id/, so aapt creates any id that no values file declares.
                        if (n.endsWith(".xml")) text = n.startsWith("res/values") ? fixValues(text) : text.replace("\"@id/", "\"@+id/");
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        // XML is written from the rewritten text, while other files are copied
                        // from a fresh stream, since read used up the first one and UTF-8 decoding
                        // would alter their bytes.
                        if (n.endsWith(".xml")) Files.write(out, text.getBytes(StandardCharsets.UTF_8));
                        else try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            if (Files.isDirectory(res)) resDirs.add(res.toString());
        }
        Files.createDirectories(rDir);
        Files.createDirectories(rLibDir);
        // -m puts the R sources into package dirs under -J, and --auto-add-overlay lets later -S
        // dirs add resources the earlier ones lack; the app's res is the first -S, and aapt takes
        // the first match from left to right.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
            "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // Each listed package gets its own R class with the app's ids, and the TreeSet keeps the
        // list sorted and free of duplicates.
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        cmd.addAll(Arrays.asList("-J", rLibDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app's own R goes where Kotlin reads it; the libraries' R classes only javac compiles.
        Path appR = Paths.get(APP_PACKAGE.replace('.', File.separatorChar), "R.java");
        Files.createDirectories(rDir.resolve(appR).getParent());
        // Throws if aapt wrote no R.java at this path, as when the manifest package differs from
        // APP_PACKAGE; REPLACE_EXISTING lets reruns overwrite it.
        Files.move(rLibDir.resolve(appR), rDir.resolve(appR), StandardCopyOption.REPLACE_EXISTING);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, String.join("\n",
            "android_resource_apk=" + target.resolve("resources.ap_"),
            "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
            "android_merged_assets=" + base.resolve("src/main/assets"),
            "android_custom_package=" + APP_PACKAGE, "").getBytes(StandardCharsets.UTF_8));
    }

    /** aapt 1 reads `<item type="id">` and no format on a re-declared android: attribute. */
    static String fixValues(String text) {
        // Examples: <id name="x"/> becomes <item type="id" name="x"/>, and <attr
        // name="android:textSize" format="dimension"/> loses its format, whichever of name and
        // format comes first.
        return text.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
            .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
    }

    static String read(InputStream in) throws IOException {
        try (InputStream i = in) { return new String(i.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** Unpacks a jar into dir; tells whether any of its classes names the bytes of rRef. */
    static boolean unjar(InputStream in, Path dir, byte[] rRef) throws IOException {
        boolean found = false;
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Every jar carries META-INF/MANIFEST.MF, and skipping it keeps one jar's manifest
                // from overwriting another's; other entries with the same name do overwrite, so
                // the last jar wins.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                byte[] data = jar.readAllBytes();
                found = found || contains(data, rRef);
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
        return found;
    }

    static boolean contains(byte[] data, byte[] part) {
        // The bound i + part.length <= data.length keeps data[i + j] in range; with data "aR$" and
        // part "R$", the match is found at i = 1.
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }
}
