#!/usr/bin/env bash
# Build step (generate-sources): puts each unpacked AAR's classes on the class path, runs Debian's
# aapt over src/main/res and every AAR's res to write R (app and libraries) and the resource apk,
# and writes the test_config.properties that Robolectric reads.
set -euo pipefail
out=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
pkgs=()
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qqo "$f"); }
done
for aar in "$out"/aars/*/; do
  # Jars go into classes once per unpacking: a stamp in classes, newer than the AAR's folder.
  stamp="$out/classes/.unzipped-$(basename "$aar")"
  [ "$stamp" -nt "$aar" ] || {
  [ -f "$aar/classes.jar" ] && (cd "$out/classes" && unzip -qqo "$aar/classes.jar" -x "META-INF/*" || [ $? -eq 11 ])
  for j in "$aar"/libs/*.jar; do if [ -f "$j" ]; then (cd "$out/classes" && unzip -qqo "$j" -x "META-INF/*"); fi; done
  touch "$stamp"; }
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.pritalio.qxzst.erp
PROPS
