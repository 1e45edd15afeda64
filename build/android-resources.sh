#!/usr/bin/env bash
# Unpacks the AAR libraries (Maven puts none on a class path), then compiles the app's resources with
# Debian's aapt into R.java and target/resources.ap_ (read by Robolectric through test_config.properties).
#   usage: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$(cd "$1" && pwd)
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
exploded=$target/aars/exploded
rm -rf "$exploded" "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$exploded" "$target/aar-res" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_dirs=()
packages=()
for aar in "$target"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$exploded/$name"
    (cd "$exploded/$name" && jar xf "$aar")
    if [ -f "$target/aars/main/$name.aar" ]; then
        classes=$target/classes
        if [ -d "$exploded/$name/res" ] && [ -n "$(ls -A "$exploded/$name/res")" ]; then
            cp -r "$exploded/$name/res" "$target/aar-res/$name"
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$exploded/$name/AndroidManifest.xml" | head -n 1)")
        fi
    else
        classes=$target/test-classes
    fi
    for jar in "$exploded/$name"/classes.jar "$exploded/$name"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

# The support library before androidx: aapt keeps the first -S that defines a resource.
for dir in "$target"/aar-res/com.android.support.* "$target"/aar-res/*; do
    case " ${res_dirs[*]-} " in *" $dir "*) ;; *) res_dirs+=("$dir");; esac
done
python3 "$root/build/merge-attrs.py" "${res_dirs[@]}"

args=()
for dir in "${res_dirs[@]}"; do args+=(-S "$dir"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$root/src/main/res" "${args[@]}" -A "$root/src/main/assets" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
