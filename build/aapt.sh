#!/usr/bin/env bash
# Builds the resources with Debian's aapt: one R.java per app module and AAR package, the resource APK, and the
# Robolectric test config that points at them.
set -euo pipefail
root=$1 aars=$2 target=$3
modules="ai.zile.app.base:ai.zile.app.course:ai.zile.app.device:ai.zile.app.discover:ai.zile.app.login:ai.zile.app.schedule:ai.zile.app.user:com.example.business_player"
args=() packages=$modules
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(grep -oE 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages="$packages:$p"
done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=ai.zile.app
PROPS
