#!/usr/bin/env bash
# Usage: unpack-aars.sh AARS UNPACKED CLASSES
# Unpacks each AAR that maven-dependency-plugin copied into AARS: its classes (and libs/*.jar) go
# into CLASSES, its res/, R.txt and manifest into UNPACKED/<name>/ for aapt (tools/compile_res.py).
# Patches the few resource forms Debian's aapt v1 can't read.
set -euo pipefail
aars=$1 unpacked=$2 classes=$3
mkdir -p "$unpacked" "$classes"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ]; then
    # <id name="x"/> (lifecycle, savedstate) is written <item type="id" name="x"/> for aapt v1.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  fi
done
