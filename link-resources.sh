#!/usr/bin/env bash
# Maven runs this at generate-sources, once it has copied the app's AARs to target/aar and all the
# AARs, the tests' too, to target/aar-test: it puts each AAR's classes on the class path (the tests'
# own on the test class path only), links the app's resources with the AARs' through Debian's aapt
# into R sources and a resource apk, and tells Robolectric where the app's manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
unpack() { # an AAR's classes into the class folder $2, and the rest beside the AAR
    d=${1%.aar}
    unzip -qo "$1" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
}
for aar in $t/aar/*.aar; do
    unpack "$aar" $t/classes
    d=${aar%.aar}
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
for aar in $t/aar-test/*.aar; do
    if [ ! -e "$t/aar/${aar##*/}" ]; then unpack "$aar" $t/test-classes; fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=tk.bellavik.beeoptions
PROPS
