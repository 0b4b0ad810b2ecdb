#!/usr/bin/env bash
# Unpacks the AARs and the apklib that Maven copied (their classes go to target/classes, or to
# target/test-classes for the test-only ones), then makes R.java (the app's and each library's)
# and the resource APK with Debian's aapt, and the test_config.properties through which
# Robolectric finds them.
# Arguments: project dir, unpacked AARs dir, generated sources dir, target dir, framework-res.apk
set -euo pipefail
base=$1 aars=$2 gen=$3 target=$4 framework=$5
mkdir -p "$gen" "$target/robolectric-config/com/android/tools" "$base/src/main/assets"
for archive in $(find "$aars" -name '*.aar' -o -name '*.apklib'); do
  dir=${archive%.*}
  [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$archive")
  [ -f "$dir/classes.jar" ] || continue
  case $archive in */androidx/test/*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  mkdir -p "$out" && (cd "$out" && jar xf "$dir/classes.jar")
done
res=(-S "$base/src/main/res")
packages=()
for manifest in $(find "$aars" -name AndroidManifest.xml -not -path '*/androidx/test/*' | sort); do
  dir=$(dirname "$manifest")
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.velnotro.env
PROPS
