#!/usr/bin/env bash
# Build step (called by Maven at generate-sources): puts the unpacked AARs' classes on the class path,
# makes the resource table with Debian's aapt and the R classes of the app, of com.solrinix.genesis_core
# and of every AAR package, and tells Robolectric where the resources are.
set -euo pipefail
target="$1"; framework="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar"; gen="$target/generated-sources/aapt"
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"

# Unpack every AAR that the dependency list names; the jars make the class path of a plain javac.
tr ':' '\n' < "$target/deps.txt" | while read -r dep; do
    case "$dep" in
        *.aar) dir="$aars/$(basename "$dep" .aar)"
               [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$dep" -d "$dir"; } ;;
    esac
done
tr ':' '\n' < "$target/deps.txt" | grep '\.jar$' | paste -sd: > "$target/cp.txt"

res_args=(-S "$root/src/main/res")
packages="com.solrinix.genesis_core"
for dir in "$aars"/*/; do
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x "META-INF/*" -d "$target/classes" 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # Debian's aapt reads an id only in its <item type="id"> form.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
        res_args+=(-S "${dir}res")
        pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
    fi
done

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" --auto-add-overlay \
    -A "$root/src/main/assets" -I "$framework" -F "$target/genvipregister.ap_" -J "$gen" --extra-packages "$packages"
# The app's own R is in the source tree with fixed numbers (pinned by res/values/public.xml).
rm -f "$gen/com/solrinix/genvipregister/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/genvipregister.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.solrinix.genvipregister
PROPS
