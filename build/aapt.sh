#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into the class folders, res/ kept)
# and runs Debian's aapt over the app's res and every AAR's res to write R for each package.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r
res_args=(-S src/main/res)
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  out=$T/classes
  case "$name" in androidx.test*) out=$T/test-classes;; esac
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FW --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
# The first commit keeps the Manifest class that aapt writes for the custom permission.
rm -f $T/generated-sources/r/com/ralrezo/driverapp/Manifest.java
