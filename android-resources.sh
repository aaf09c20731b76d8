#!/bin/bash
# Build step run by Maven at generate-sources: unpacks each aar that Maven copied into target/aar,
# puts its classes into target/classes, and runs Debian's aapt over the app's and the libraries'
# resources to make R (for the app and for the libraries that read their own R) and the resource
# APK that Robolectric loads.
set -e
cd "$(dirname "$0")"
target=target
rm -rf "$target/aar-unpacked"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/assets"
libraryResources=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$target/classes"
    if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
        libraryResources+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${libraryResources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:com.android.databinding.library:com.android.databinding.library.baseAdapters:com.google.android.gms
