#!/usr/bin/env bash
# Android resource step for the Maven build (bound to generate-sources by exec-maven-plugin).
#  1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (main) / target/test-classes (test-only AARs)
#  2. res/values/public.xml generated from the COMMITTED R.java (pins the app's ids)
#  3. aapt (v1, Debian) links app res + every AAR's res against framework-res.apk (API 29)
#     -> target/resources.ap_ (resources.arsc + compiled res + assets), R.java for app + libraries
#  4. checks aapt's app R against the committed R.java; keeps only the LIBRARY R classes as sources
#  5. com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
PKG=${1:?app package}
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=${2:-$BASE/target}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt / $FRAMEWORK_RES missing: apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

rm -rf "$T/app-res" "$T/aapt-r" "$T/generated-sources/aapt" "$T/resources.ap_"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aapt-r" "$T/generated-sources/aapt"

# --- 0. sources: src/main/java + stubs/libs, less the files build/excluded-sources.txt lists ----
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -r "$BASE/src/main/java/." "$T/src-main/"
[ -d "$BASE/stubs/libs" ] && cp -r "$BASE/stubs/libs/." "$T/src-main/"
for x in "$BASE/build/excluded-sources.txt" ${3:-}; do
  grep -v -E '^[[:space:]]*(#|$)' "$x" | while read -r f; do rm -rf "$T/src-main/$f"; done
done

# --- 1. AAR classes --------------------------------------------------------------------------
# maven-dependency-plugin copied the .aar files to target/aar/{main,test}/; explode each one
for f in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"
done
unpack_classes() { # $1 = aar dir root, $2 = destination
  local d j
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
unpack_classes "$T/aar/main" "$T/classes"
unpack_classes "$T/aar/test" "$T/test-classes"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/test-classes/META-INF/MANIFEST.MF"

# --- 2. app res + generated public.xml -------------------------------------------------------
cp -r "$BASE/src/main/res" "$T/app-res"
java "$BASE/build/RIds.java" public-xml "$BASE/src/main/java/${PKG//.//}/R.java" \
     "$BASE/src/main/res" "$T/app-res/values/public.xml"

# --- 3. aapt ---------------------------------------------------------------------------------
# AAR res/ is written for aapt2; rewrite the two aapt2-only spellings that aapt v1 rejects:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> in a declare-styleable -> drop format (framework attr)
#   "@id/x" in layouts etc. -> "@+id/x"
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{<attr$1$2}g;
    s{<attr\b([^>]*?\bname="android:[^"]*")([^>]*?)\s+format="[^"]*"}{<attr$1$2}g;'
  # aapt2 resolves forward "@id/x" references, aapt v1 only knows ids created earlier by "@+id/x"
  find "$d/res" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
done
S_ARGS=(-S "$T/app-res")          # first -S wins on conflicts (app overrides libraries)
EXTRA=()
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  # a library needs an R class only if it declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && EXTRA+=("$p")
  fi
done
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
# assets: src/main/assets plus the ACC config database built from its SQL text (src/main/sql)
rm -rf "$T/assets"; mkdir -p "$T/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
if [ -f "$BASE/src/main/sql/config.sql" ]; then
  command -v sqlite3 >/dev/null || { echo "sqlite3 missing: apt-get install -y sqlite3" >&2; exit 1; }
  sqlite3 "$T/assets/config.db" < "$BASE/src/main/sql/config.sql"
fi
A_ARGS=(-A "$T/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$T/aapt-r" --extra-packages "$EXTRA_PKGS" \
  -F "$T/resources.ap_" 2>&1 | { grep -v -E '^(\s*$|.*warning: string .* has no default translation)' || true; }
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# --- 4. attr type id, check pinned ids, keep only library R classes --------------------------
# aapt v1 forces attr to type 0x01; the committed R.java (aapt2 layout) wants 0x04: swap them in
# resources.arsc, every compiled XML and the generated R.java files.
java "$BASE/build/ArscTypeSwap.java" 01 "$(cat "$T/attr-type-id.txt")" "$T/resources.ap_" "$T/aapt-r"
APP_R="$T/aapt-r/${PKG//.//}/R.java"
java "$BASE/build/RIds.java" verify "$BASE/src/main/java/${PKG//.//}/R.java" "$APP_R"
rm -f "$APP_R"                    # the app's R.java is the committed one
cp -r "$T/aapt-r/." "$T/generated-sources/aapt/"

# --- 5. Robolectric (binary resources mode) ------------------------------------------------
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
echo "[android-res] $(echo "$EXTRA_PKGS" | tr ':' '\n' | wc -l) library R packages, $(( ${#S_ARGS[@]} / 2 )) res dirs -> $T/resources.ap_"
