#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#     (classes.jar + libs/*.jar -> target/classes resp. target/test-classes)
#  2. compiles the app's + libraries' res/ with Debian's aapt against framework-res.apk,
#     generating R.java for the app and for every library package that has resources
#  3. writes Robolectric's com/android/tools/test_config.properties
# Needs: aapt, android-framework-res (apt), a JDK (jar; unzip is used when present, faster).
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
T=$BASEDIR/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_PACKAGE=com.galvalio.smarterspro
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
VENDOR_LIBS=()

command -v "$AAPT" >/dev/null || { echo "build-res.sh: aapt missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "build-res.sh: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

GEN=$T/generated-sources/r
OUT=$T/android
rm -rf "$T/aars" "$T/aar-res" "$GEN" "$OUT"
mkdir -p "$T/aars" "$T/aar-res" "$GEN" "$OUT" "$T/classes" "$T/test-classes" \
         "$T/generated-test-resources/com/android/tools"

RES_DIRS=()
PKGS=()

# unzip is much faster than starting a JVM per archive; jar (JDK) is the fallback
unzip_to() { # $1 = archive, $2 = dest dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# Make library resources digestible for aapt 10 + API-29 framework-res.
sanitize_res() {
  local r=$1
  # resources for API levels the API-29 framework-res does not know (values-v31, drawable-v34, ...)
  find "$r" -mindepth 1 -maxdepth 1 -type d | while read -r q; do
    if [[ $(basename "$q") =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > 29 )); then rm -rf "$q"; fi
  done
  find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e '/<attr name="android:lStar"\s*\/>/d' \
    -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//'
  # 1) android:lStar (API 31) in androidx.core's ColorStateListItem styleable (R.java fixed up below)
  # 2) aapt2's <id name=".."/> shorthand -> <item type="id" .../>
  # 3) format="..." on android: attrs inside declare-styleable (aapt 10: "has already been defined")
}

add_res() { # $1 = res dir, $2 = package
  if [ -d "$1" ] && [ -n "$(find "$1" -type f -print -quit)" ]; then
    RES_DIRS+=("$1")
    [ "$2" = "$APP_PACKAGE" ] || PKGS+=("$2")
  fi
}

# ---- 1. AARs -------------------------------------------------------------------------------
for scope in main test; do
  [ "$scope" = main ] && CLS=$T/classes || CLS=$T/test-classes
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aars/$n
    mkdir -p "$d"; unzip_to "$f" "$d"
    if [ -f "$d/classes.jar" ]; then unzip_to "$d/classes.jar" "$CLS"; fi
    for l in "$d"/libs/*.jar; do [ -e "$l" ] && unzip_to "$l" "$CLS"; done
    if [ "$scope" = main ] && [ -d "$d/res" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      sanitize_res "$T/aar-res/$n"
      add_res "$T/aar-res/$n" "$(manifest_package "$d/AndroidManifest.xml")"
    fi
  done
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# ---- 2. aapt ---------------------------------------------------------------------------------
# first -S wins on duplicates: app first, then extra trees, then AARs
APP_RES=("$BASEDIR/src/main/res")
for v in "${VENDOR_LIBS[@]+"${VENDOR_LIBS[@]}"}"; do
  [ -d "$v/res" ] && { APP_RES+=("$v/res"); PKGS+=("$(manifest_package "$v/AndroidManifest.xml")"); }
done
ALL_RES=("${APP_RES[@]}" "${RES_DIRS[@]}")
S_ARGS=(); for r in "${ALL_RES[@]}"; do S_ARGS+=(-S "$r"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
A_ARGS=(); [ -d "$BASEDIR/src/main/assets" ] && A_ARGS=(-A "$BASEDIR/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FW" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"

# R.java fix-up for attrs removed by sanitize_res: ColorStateListItem_android_lStar -> _lStar
find "$GEN" -name R.java | while read -r rj; do
  if grep -q 'ColorStateListItem_lStar' "$rj" && ! grep -q 'ColorStateListItem_android_lStar' "$rj"; then
    sed -i 's/^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' "$rj"
  fi
done

# ---- 3. Robolectric build-system config ----------------------------------------------------
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "build-res.sh: $(( ${#ALL_RES[@]} )) res dirs, R for $APP_PACKAGE + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
