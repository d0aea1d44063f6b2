#!/usr/bin/env bash
# Maven generate-sources step (exec-maven-plugin, cwd = project basedir).
#  - copies the sources into the build (src/main/java less tools/pending.txt -> target/app-src)
#  - unzips the AARs copied by maven-dependency-plugin (target/aars/*.aar) and puts their classes.jar / libs/*.jar
#    into target/classes (on javac's, kotlinc's and surefire's class path)
#  - runs Debian's aapt (v1) over app res + every AAR's res, against API 29 framework-res.apk:
#    R.java for the app package and every library package -> target/generated-sources/aapt,
#    binary resource apk -> target/resources.ap_
#  - writes com/android/tools/test_config.properties for Robolectric's binary-resources mode
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null
fi

# 0. sources: the first commit's files less those on tools/pending.txt (not yet in the build)
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-src.txt"
{ grep -v '^#' tools/pending.txt || true; } | sort | comm -23 "$T/all-src.txt" - | tar -C src/main/java -cf - -T - | tar -C "$T/app-src" -xf -

# 1. AARs: unzip, classes onto the class path
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); unzip -q -o "$f" -d "$T/aar/$n"
  for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
done

# 2. library res dirs + packages whose code reads their own R (non-empty R.txt)
LIBRES=(); PKGS=()
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && LIBRES+=("$d/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# 3. make the aapt2-era res digestible by aapt1 / API 29 (see resprep.py)
[ -s "$T/fw-attrs.txt" ] || aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x4.*/\1/p' > "$T/fw-attrs.txt"
rm -rf "$T/res"; mkdir -p "$T/res"
python3 tools/resprep.py "$T/res" "$T/fw-attrs.txt" "$MANIFEST" src/main/res "${LIBRES[@]}"
S=(); for i in $(seq 0 ${#LIBRES[@]}); do S+=(-S "$T/res/$i"); done; S+=(-S "$T/res/shim")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

# 4. aapt: first -S (the app's) wins over the libraries' overlays
GEN="$T/generated-sources/aapt"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$T/res/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" -F "$T/resources.ap_"

# 5. R.navigation (aapt1 has no 'navigation' type) + check R.txt fields of every AAR exist
python3 tools/rpost.py "$GEN" "$T/res/navigation.txt" "$T"/aar/*

# 6. Robolectric (binary resources) reads this from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
