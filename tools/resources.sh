#!/usr/bin/env bash
# Unzips each AAR that the pom copies into target/aar: its classes (and libs/) go to the class output,
# since Maven puts no AAR on a class path. Then makes R.java and the resource APK with Debian's aapt
# (packages aapt and android-framework-res) from src/main/res and the AARs' res/, and tells Robolectric
# where they are.
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
config=$target/test-classes/com/android/tools
mkdir -p "$gen" "$config" "$target/classes"
res=(-S "$base/src/main/res")
packages=(com.solviza.argc.common com.special.core com.sinochemagri.map.zxing)
# AARs built on the old support library (copied to target/jetify) are rewritten to androidx by jetifier
for file in "$target"/jetify/*.aar; do
  [ -e "$file" ] || continue
  mark=${file%.aar}.jetified
  [ "$mark" -nt "$file" ] || { java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$file" "$target/aar/$(basename "$file")" && touch "$mark"; }
done
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ] || [ ! -f "$target/classes/.aar-$(basename "$aar")" ]; then
    rm -rf "$aar"; mkdir -p "$aar"
    unzip -q -o "$file" -d "$aar"
    # AAPT2 forms that Debian's aapt (v1) does not read: <id name=../> and a format on android: attributes
    find "$aar" -path '*/res/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # and forward references to ids in layouts
    find "$aar" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    touch "$target/classes/.aar-$(basename "$aar")"
  fi
  [ -d "$aar/res" ] || continue
  res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.yc.travel
PROPS
