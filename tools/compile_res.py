#!/usr/bin/env python3
"""Compiles the app's resources with the unpacked AARs' resources, for the app module's build.

Usage: compile_res.py ROOT LIBS_TARGET APP_TARGET
  ROOT         the project root (src/main/AndroidManifest.xml, src/main/res)
  LIBS_TARGET  android-libs/target (aar/<name>/ as tools/unpack-aars.sh leaves them)
  APP_TARGET   app/target

Runs Debian's aapt v1 into APP_TARGET/resources.ap_, writes each library's R class (its R.txt
names, with the ids aapt gave) into APP_TARGET/generated-sources/r, and the properties Robolectric
reads to find the compiled resources into APP_TARGET/test-classes/com/android/tools/. The app's
own R stays the committed R.java: res/values/public.xml pins its ids.
"""
import os
import re
import subprocess
import sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def package_of(manifest):
    with open(manifest) as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main(root, libs_target, app_target):
    libs = sorted(os.path.join(libs_target, 'aar', d) for d in os.listdir(os.path.join(libs_target, 'aar')))
    res_dirs = [d + '/res' for d in libs if os.path.isdir(d + '/res')]

    # Material's layouts use ids that only other AARs' R.txt declare: declare them all.
    ids = set()
    for lib in libs:
        if os.path.exists(lib + '/R.txt'):
            ids.update(name for (kind, name) in read_symbols(lib + '/R.txt') if kind == 'id')
    ids_dir = os.path.join(app_target, 'aar-ids')
    os.makedirs(ids_dir + '/values', exist_ok=True)
    with open(ids_dir + '/values/ids.xml', 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

    apk = os.path.join(app_target, 'resources.ap_')
    symbols_dir = os.path.join(app_target, 'aapt-symbols')
    scratch = os.path.join(app_target, 'aapt-java')
    os.makedirs(symbols_dir, exist_ok=True)
    os.makedirs(scratch, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(root, 'src/main/res'), '-S', ids_dir]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', scratch, '--output-text-symbols', symbols_dir, '-F', apk]
    subprocess.run(cmd, check=True)

    final = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    out = os.path.join(app_target, 'generated-sources/r')
    for lib in libs:
        if not os.path.exists(lib + '/R.txt'):
            continue
        package = package_of(lib + '/AndroidManifest.xml')
        by_type = {}
        for (kind, name) in read_symbols(lib + '/R.txt'):
            if (kind, name) in final:
                by_type.setdefault(kind, []).append((name,) + final[(kind, name)])
        if not by_type:
            continue
        lines = ['package %s;' % package, '', 'public final class R {']
        for kind in sorted(by_type):
            lines.append('    public static final class %s {' % kind)
            for name, java_type, value in sorted(by_type[kind]):
                lines.append('        public static %s %s = %s;' % (java_type, name, value))
            lines.append('    }')
        lines.append('}')
        pkg_dir = os.path.join(out, *package.split('.'))
        os.makedirs(pkg_dir, exist_ok=True)
        with open(os.path.join(pkg_dir, 'R.java'), 'w') as f:
            f.write('\n'.join(lines) + '\n')

    config_dir = os.path.join(app_target, 'test-classes/com/android/tools')
    os.makedirs(config_dir, exist_ok=True)
    assets = os.path.join(app_target, 'assets')
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath(os.path.join(root, 'src/main/AndroidManifest.xml')))
        f.write('android_merged_assets=%s\n' % os.path.abspath(assets))
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
        f.write('android_custom_package=dordato.wordoftheday.spanish.vocab\n')


if __name__ == '__main__':
    main(*sys.argv[1:4])
