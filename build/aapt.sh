#!/usr/bin/env bash
# Runs Debian's aapt over src/main/res and every AAR's res (unpacked and fixed by libs/unpack.sh).
# Writes R.java for af.hesab.app and for each library package, target/resources.ap_, and the
# test_config.properties through which Robolectric reads them.
set -euo pipefail
app=$(cd "$(dirname "$0")/../app" && pwd)
root=$(dirname "$app")
aars=$root/libs/target/aar
gen=$app/target/generated-sources/r
mkdir -p "$gen" "$app/target/test-classes/com/android/tools"
args=() pkgs=()
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$app/target/resources.ap_" --extra-packages "$extra"
# Debian's aapt has no res/navigation: the nav graph is res/xml/nav_graph.xml, named R.navigation.nav_graph too.
sed -i 's/^public final class R {/&\n    public static final class navigation { public static final int nav_graph = xml.nav_graph; }/' "$gen/af/hesab/app/R.java"
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$app/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=af.hesab.app
PROPS
