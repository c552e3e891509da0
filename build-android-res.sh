#!/usr/bin/env bash
# Android resource step for the Maven build (bound to generate-sources by pom.xml).
#   $1 = project basedir, $2 = build dir (target), $3 = app package
# In:  target/aars/{main,test}/*.aar  (copied there by maven-dependency-plugin)
# Out: target/app-resources.apk  (aapt package -F: binary manifest + resources.arsc + res + assets)
#      target/generated-sources/r/**/R.java (app package + every library package that has resources)
#      target/classes       <- classes.jar (+ libs/*.jar) of every main AAR
#      target/test-classes  <- classes.jar of test-only AARs, com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: run ./setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }


GEN=$OUT/generated-sources/r; ASSETS=$OUT/merged-assets
rm -rf "$GEN" "$ASSETS"; mkdir -p "$GEN" "$ASSETS" "$OUT/classes" "$OUT/test-classes/com/android/tools"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

# unzip each .aar into target/aars/{main,test}/<name>/
for f in "$OUT"/aars/*/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done
# Make AAPT2-era library resources acceptable to aapt v1 + API-29 framework-res:
#   res/*-v30+ dirs (may reference API 30+ framework resources, e.g. @android:color/system_neutral1_1000) -> dropped
#   <id name="x"/>                                   -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:foo"/>    (re-declared framework attr format) -> format dropped
#   <dimen name="x">30%</dimen>                       -> <item type="dimen" format="fraction" ...>
#   "@id/x" used before "@+id/x" in layouts (aapt2 allows forward refs) -> "@+id/x"
find "$OUT"/aars/main -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -prune -exec rm -rf {} +
find "$OUT"/aars/main -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$OUT"/aars/main -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

RES=(-S "$BASE/src/main/res")   # app first: first -S wins on conflicts (verified: app string overrides appcompat's)
PKGS=()
for aar in "$OUT"/aars/main/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$OUT/classes"
  for j in "$aar"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && RES+=(-S "$aar/res")
  [ -d "$aar/assets" ] && cp -rn "$aar/assets/." "$ASSETS/"
  # R class only for libraries that have resources (R.txt non-empty); package from the AAR manifest
  if [ -s "$aar/R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in "$OUT"/aars/test/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$OUT/test-classes"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES[@]}" -A "$ASSETS" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$OUT/app-resources.apk"

cp "$BASE/src/main/AndroidManifest.xml" "$OUT/merged-AndroidManifest.xml"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/merged-AndroidManifest.xml
android_resource_apk=$OUT/app-resources.apk
android_merged_assets=$ASSETS
# (Robolectric 4.18.1 DefaultManifestFactory reads only manifest/apk/custom_package; assets come from the apk via aapt -A)
android_custom_package=$PKG
PROPS
