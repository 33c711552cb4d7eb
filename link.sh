#!/bin/bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that maven-dependency-plugin copied, the
# way an APK bundles them, and links the app's and the libraries' resources with Debian's aapt.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/aapt $T/generated-sources/aapt $T/classes $T/test-classes/com/android/tools

package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }

res=() packages=()
for aar in $T/aar-all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    # test-only AARs (androidx.test:monitor for Robolectric) go with the test classes
    out=$T/classes; [ -e "$T/aar-main/$name.aar" ] || out=$T/test-classes
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    [ "$out" = $T/classes ] && [ -d "$dir/res" ] || continue
    # aapt v1 takes <item type="id" name="x"/> where some libraries write <id name="x"/>
    find "$dir/res" -name '*.xml' -path '*/values*' \
        -exec sed -Ei 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=($(package_of "$dir/AndroidManifest.xml"))
done

APP=$(package_of src/main/AndroidManifest.xml)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $T/generated-sources/aapt --output-text-symbols $T/aapt -F $T/resources.ap_
# The app's own R is the hand-written one in src/main/java; the libraries' R classes are compiled here.
rm "$T/generated-sources/aapt/${APP//.//}/R.java"
"${JAVAC:-javac}" -nowarn -d $T/classes $(find $T/generated-sources/aapt -name R.java)

# Robolectric finds the app through this file on the test class path.
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
EOF
