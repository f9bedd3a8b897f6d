#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path (target/classes, test ones in
# target/test-classes), links the app's res with every AAR's res through Debian's aapt and writes
# R for the app and each library, resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
work=$target/android
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 = aar, $2 = where its classes go
  local dir=$work/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
for aar in "$aars"/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$aars"/test/*.aar; do
  [ -f "$aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# aapt v1 reads neither <id name=".."/> in values, format= on android: attrs in a
# declare-styleable, nor a forward "@id/x" in layouts: rewrite staged copies.
res_args=()
packages=()
for dir in "$work"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  staged=$dir/res-staged
  cp -r "$dir/res" "$staged"
  find "$staged" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
  find "$staged" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$staged")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
done

# aapt v1 has no navigation type: the graphs are linked as xml and R.navigation repeats R.xml.
app_res=$work/app-res
cp -r "$base/src/main/res" "$app_res"
mkdir -p "$app_res/xml"
mv "$app_res"/navigation/*.xml "$app_res/xml/"
rmdir "$app_res/navigation"
find "$app_res" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' {} +
find "$app_res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -I "$framework" --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$app_res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" \
  --output-text-symbols "$work" -F "$target/resources.ap_"

r=$target/generated-sources/r/tfe/mobilesoft/number/russian/R.java
awk '/public static final class xml \{/ {copy=1}
     copy {buf = buf $0 "\n"}
     copy && /^    \}/ {copy=0}
     /^\}$/ {sub(/class xml/, "class navigation", buf); printf "%s", buf}
     {print}' "$r" > "$r.new"
mv "$r.new" "$r"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=tfe.mobilesoft.number.russian
EOF
