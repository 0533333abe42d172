#!/usr/bin/env bash
# Turns the AARs copied by maven-dependency-plugin into something plain Maven can use:
#  - classes.jar (+ libs/*.jar) of main AARs  -> target/classes       (compile + test class path)
#  - classes.jar of test-only AARs            -> target/test-classes  (test class path)
#  - app res + every AAR's res compiled by aapt into target/resources.ap_ (read by Robolectric)
#  - R.java for the app package and for every AAR package that has resources (--extra-packages)
# Usage: android-prepare.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

EXP=$OUT/aar-exploded
GEN=$OUT/generated-sources/r
rm -rf "$EXP" "$GEN"
mkdir -p "$EXP" "$GEN" "$OUT/classes" "$OUT/test-classes"

explode() { # <aar> <class-dir>
  local name d
  name=$(basename "$1" .aar); d=$EXP/$name
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; done
  return 0
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "$OUT"/aars/main/*.aar; do
  explode "$aar" "$OUT/classes"
  d=$EXP/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library needs its own R class if its R.txt is not empty
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$OUT"/aars/all/*.aar; do
  [ -f "$OUT/aars/main/$(basename "$aar")" ] && continue   # test-only AARs (e.g. androidx.test:monitor)
  explode "$aar" "$OUT/test-classes"
done

PKGS+=(android.library.core)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
