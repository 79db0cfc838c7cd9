#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks each AAR that copy-dependencies put
# under AAR_DIR/main and AAR_DIR/test in its own folder, puts their classes into the main and test
# class folders, then makes R and the resource apk from the app's and the main AARs' resources.
set -euo pipefail
aar_dir=$1 classes=$2 test_classes=$3 r_dir=$4 resource_apk=$5
cd "$(dirname "$0")/.."

res_args=()
for kind in main test; do
    out=$classes
    [ "$kind" = test ] && out=$test_classes
    mkdir -p "$out"
    while IFS= read -r aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
        done
        if [ "$kind" = main ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
        fi
    done < <(find "$aar_dir/$kind" -name '*.aar' 2>/dev/null | sort)
done

mkdir -p "$r_dir"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$r_dir" -F "$resource_apk" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
