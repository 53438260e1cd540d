#!/usr/bin/env bash
# The start: runs the words server stand-in on this machine and launches the app's launcher
# activity under Robolectric against it (src/test/.../AppLauncher.kt), printing the screen.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8099}
python3 stubs/words-server/server.py --port "$port" --quiet &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
mkdir -p target
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dwords.url="http://127.0.0.1:$port/" -Dscreen.png="$PWD/target/screen.png"
