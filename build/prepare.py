#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips the classes of every library in target/aar (AARs: classes.jar and libs/*.jar; plain jars)
   once into target/lib-classes, and copies them into a fresh target/classes at every run, where
   kotlinc, javac and surefire find them (so no class of an earlier compile stays behind).
2. Copies each AAR's res/ into target/aar-res, patched so that aapt v1 and the API 29 framework read it.
3. Copies src/main/java and stubs/ into target/src, leaving out each path named in build/kept-out.txt.
4. Runs aapt: R.java for the app's packages and every AAR's package into target/src, and the resource
   apk target/resources.ap_ that Robolectric reads.
5. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
6. Writes target/kotlin-plugins/kotlin-parcelize-compiler.jar: Maven Central serves the Parcelize
   compiler plugin built for the embeddable compiler only (it names IntelliJ classes under
   org/jetbrains/kotlin/com/intellij); kotlin-maven-plugin runs the plain compiler, so the plugin's
   class files get those names put back to com/intellij.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR_DIR = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
LIB_CLASSES = os.path.join(TARGET, 'lib-classes')
AAR_RES = os.path.join(TARGET, 'aar-res')
SRC_OUT = os.path.join(TARGET, 'src')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R classes the code imports besides the manifest's own package (modules of the original app).
APP_R_PACKAGES = ['app', 'app.golf.ui', 'app.material', 'com.activity21.save', 'com.dralatia.coach',
                  'com.dralatia.library.view']


def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        names = [n for n in z.namelist() if not n.endswith('/')]
        if not any(n.endswith('.class') for n in names):
            return  # a Kotlin-multiplatform metadata jar: no classes
        for n in names:
            if n.endswith('module-info.class') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def patch_res(src, dest):
    # aapt v1 knows no <macro>: each @macro/x reference takes the macro's value instead.
    macros = {}
    for dirpath, _, files in os.walk(src):
        for name in files:
            if name.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(os.path.join(dirpath, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        if re.search(r'-v3\d', rel):
            continue
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for name in files:
            data = open(os.path.join(dirpath, name), 'rb').read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                text = '\n'.join(l for l in text.split('\n') if 'android:lStar' not in l)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)].strip(), text)
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                data = text.encode('utf-8')
            open(os.path.join(dest, rel, name), 'wb').write(data)


def libraries():
    """Unzips classes and res of each library once; returns the AAR packages that have res."""
    stamp = os.path.join(TARGET, 'libraries.stamp')
    libs = sorted(os.listdir(AAR_DIR))
    pkgs_file = os.path.join(TARGET, 'aar-packages.txt')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(libs) and os.path.exists(pkgs_file):
        return [l for l in open(pkgs_file).read().split('\n') if l]
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(LIB_CLASSES, ignore_errors=True)
    pkgs = []
    for lib in libs:
        path = os.path.join(AAR_DIR, lib)
        if lib.endswith('.jar'):
            unzip_jar(path, LIB_CLASSES)
            continue
        if not lib.endswith('.aar'):
            continue
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    unzip_jar(io.BytesIO(z.read(n)), LIB_CLASSES)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res:
                tmp = os.path.join(AAR_RES, lib[:-4] + '.raw')
                for n in res:
                    z.extract(n, tmp)
                patch_res(os.path.join(tmp, 'res'), os.path.join(AAR_RES, lib[:-4], 'res'))
                shutil.rmtree(tmp)
                manifest = z.read('AndroidManifest.xml').decode('utf-8')
                pkgs.append(re.search(r'package="([^"]+)"', manifest).group(1) + ' ' + lib[:-4])
    open(pkgs_file, 'w').write('\n'.join(pkgs))
    open(stamp, 'w').write('\n'.join(libs))
    return pkgs


def sources():
    shutil.rmtree(SRC_OUT, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'java'), SRC_OUT)
    stubs = os.path.join(ROOT, 'stubs')
    if os.path.isdir(stubs):
        shutil.copytree(stubs, SRC_OUT, dirs_exist_ok=True,
                        ignore=lambda d, names: [n for n in names if n.endswith('.md')])
    kept_out = os.path.join(ROOT, 'build', 'kept-out.txt')
    for line in open(kept_out):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        path = os.path.join(SRC_OUT, line)
        if os.path.isdir(path):
            shutil.rmtree(path)
        elif os.path.exists(path):
            os.remove(path)


def aapt(pkgs):
    own = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    extra = APP_R_PACKAGES + sorted({p.split()[0] for p in pkgs} - {own})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', RES]
    for p in pkgs:
        cmd += ['-S', os.path.join(AAR_RES, p.split()[1], 'res')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-I', FRAMEWORK, '-J', SRC_OUT, '-F', os.path.join(TARGET, 'resources.ap_'),
            '--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    # android:lStar (API 31) is dropped from the library res; AndroidX code still reads its index, so it
    # takes the index of the library's own lStar attribute, which ColorStateListItem also holds.
    for dirpath, _, files in os.walk(SRC_OUT):
        if 'R.java' in files:
            path = os.path.join(dirpath, 'R.java')
            text = open(path, encoding='utf-8').read()
            if 'int ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
                text = re.sub(r'(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*\d+;)',
                              r'\1\n\2public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', text)
                open(path, 'w', encoding='utf-8').write(text)


def test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    own = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % own)


def relocate_class(data, old, new):
    """The class file with every constant-pool string's `old` replaced by `new`."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length].replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5,
                    18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def parcelize_plugin():
    src = os.path.join(TARGET, 'kotlin-plugins-src')  # copied there by maven-dependency-plugin
    jar = os.path.join(src, [n for n in os.listdir(src) if n.startswith('kotlin-parcelize-compiler')][0])
    dest = os.path.join(TARGET, 'kotlin-plugins', 'kotlin-parcelize-compiler.jar')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(dest, 'w', zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename.endswith('.class'):
                data = relocate_class(data, b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/')
            zout.writestr(info, data)


if __name__ == '__main__':
    pkgs = libraries()
    shutil.rmtree(CLASSES, ignore_errors=True)
    shutil.copytree(LIB_CLASSES, CLASSES)
    sources()
    aapt(pkgs)
    test_config()
    parcelize_plugin()
