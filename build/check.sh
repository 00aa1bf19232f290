#!/usr/bin/env bash
# Developer check: compiles everything (app, stubs, generated R) into a temporary folder with javac,
# without Maven, and prints the javac errors (optionally only those in paths matching $1).
# Usage: bash build/check.sh [path-regex]
set -uo pipefail
cd "$(dirname "$0")/.."
W=$(mktemp -d /tmp/check.XXXXXX)
if [ ! -s /tmp/driverapp-cp.txt ]; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/driverapp-cp.txt >/dev/null 2>&1
fi
[ -d target/aar-res ] || mvn -B -q generate-sources >/dev/null 2>&1
res_args=(-S src/main/res); pkgs=()
for d in target/aar-res/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $W/r $W/out
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $W/r 2>&1 | head -50
rm -f $W/r/com/ralrezo/driverapp/Manifest.java
find src/main/java stubs -name '*.java' > $W/srcs.txt 2>/dev/null
find $W/r -name '*.java' >> $W/srcs.txt
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d $W/out -cp "target/classes:$(cat /tmp/driverapp-cp.txt)" @$W/srcs.txt > $W/javac.log 2>&1
if [ -n "${1:-}" ]; then
  grep -E "^[^ ].*\.java:[0-9]+: error:" $W/javac.log | grep -E "$1"
else
  grep -E "\.java:[0-9]+: error:" $W/javac.log
fi
echo "total errors: $(grep -c 'error:' $W/javac.log)   full log: $W/javac.log"
