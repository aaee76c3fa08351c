#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before kotlinc and javac.

1. Links src/main/java and stubs/ into target/included-sources, less the files that build/excluded-sources.txt names.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into target/classes, res/ into
   target/aar-res/<name> (rewritten where Debian's aapt v1 rejects what newer aapt accepts).
3. Runs aapt: R.java for com.dorvarex.atcloud and target/resources.ap_ from src/main/res and the AARs' res.
4. Writes each AAR package's R class with the names in its R.txt and the app's final ids.
5. Unpacks the test AARs' classes into target/test-classes and writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and resources are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
SRC = os.path.join(T, "included-sources")
APP_PACKAGE = "com.dorvarex.atcloud"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def link_sources():
    excluded = set()
    with open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "build", "excluded-sources.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(SRC, ignore_errors=True)
    for top in ("src/main/java", "stubs"):
        base = os.path.join(ROOT, top)
        for d, _, files in os.walk(base):
            for name in files:
                path = os.path.join(d, name)
                rel = os.path.relpath(path, ROOT)
                if not name.endswith((".java", ".kt")) or rel in excluded:
                    continue
                target = os.path.join(SRC, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(path, target)


def fix_values(text):
    # aapt v1 knows ids only as <item type="id">
    text = re.sub(r"<id(\s+name=)", r'<item type="id"\1', text)
    # nor a format on an android: attr inside a declare-styleable
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")/>', r"<attr \1/>", text)
    return text.replace("</id>", "</item>")


def declare_ids(res):
    """Declares every id that the library's files name, since aapt v1 refuses an @id/ before its @+id/."""
    ids = set()
    for d, _, files in os.walk(res):
        for name in files:
            if name.endswith(".xml") and not os.path.basename(d).startswith("values"):
                ids.update(re.findall(r"@\+?id/([A-Za-z0-9_]+)", open(os.path.join(d, name), encoding="utf-8").read()))
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt_ids.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, "aars")) if f.endswith(".aar"))
    stamp = os.path.join(T, "aar-res", "stamp")
    libs = []
    shutil.rmtree(os.path.join(T, "classes"), ignore_errors=True)
    fresh = os.path.exists(stamp) and open(stamp).read() == "\n".join(aars)
    for aar in aars:
        out = os.path.join(T, "aar-res", aar[:-4])
        with zipfile.ZipFile(os.path.join(T, "aars", aar)) as z:
            names = z.namelist()
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            if not fresh:
                shutil.rmtree(out, ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/") or n == "R.txt":
                        z.extract(n, out)
                for n in names:
                    if n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar"):
                        z.extract(n, out)
        # target/classes holds the AARs' classes and nothing else before kotlinc and javac run, so that a file
        # left out of the build leaves no class behind from an earlier build
        for d, _, files in os.walk(out):
            for name in files:
                if name.endswith(".jar"):
                    with zipfile.ZipFile(os.path.join(d, name)) as jar:
                        for entry in jar.namelist():
                            if entry.endswith((".class", ".kotlin_module")):
                                jar.extract(entry, os.path.join(T, "classes"))
        res = os.path.join(out, "res")
        if not fresh and os.path.isdir(res):
            for d, _, files in os.walk(res):
                if os.path.basename(d).startswith("values"):
                    for name in files:
                        p = os.path.join(d, name)
                        text = open(p, encoding="utf-8").read()
                        fixed = fix_values(text)
                        if fixed != text:
                            open(p, "w", encoding="utf-8").write(fixed)
            declare_ids(res)
        libs.append((package, res if os.path.isdir(res) else None, os.path.join(out, "R.txt")))
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").write("\n".join(aars))
    return libs


def run_aapt(libs):
    gen = os.path.join(T, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-J", gen, "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", gen]
    subprocess.run(cmd, check=True)
    return gen


def write_library_r(libs, gen):
    values = {}
    for line in open(os.path.join(gen, "R.txt")):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        values[(rtype, name)] = (kind, value)
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    os.makedirs(os.path.join(SRC, *APP_PACKAGE.split(".")), exist_ok=True)
    shutil.copy(app_r, os.path.join(SRC, *APP_PACKAGE.split("."), "R.java"))
    names = {}
    for package, _, rtxt in libs:
        if package == APP_PACKAGE or not os.path.exists(rtxt):
            continue
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) == 4:
                names.setdefault(package, set()).add((parts[1], parts[2]))
    for package, entries in names.items():
        types = {}
        for rtype, name in sorted(entries):
            if (rtype, name) in values:
                types.setdefault(rtype, []).append((name,) + values[(rtype, name)])
        body = []
        for rtype, fields in sorted(types.items()):
            body.append("  public static final class %s {" % rtype)
            for name, kind, value in fields:
                if kind == "int[]":
                    body.append("    public static final int[] %s = %s;" % (name, value))
                else:
                    body.append("    public static final int %s = %s;" % (name, value))
            body.append("  }")
        d = os.path.join(SRC, *package.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


def unpack_test_aars():
    d = os.path.join(T, "test-aars")
    for aar in os.listdir(d) if os.path.isdir(d) else []:
        with zipfile.ZipFile(os.path.join(d, aar)) as z, z.open("classes.jar") as jar:
            with zipfile.ZipFile(jar) as classes:
                for entry in classes.namelist():
                    if entry.endswith(".class"):
                        classes.extract(entry, os.path.join(T, "test-classes"))


def write_test_config():
    d = os.path.join(T, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    link_sources()
    libraries = unpack_aars()
    write_library_r(libraries, run_aapt(libraries))
    unpack_test_aars()
    write_test_config()
