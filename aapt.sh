#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied into target/aar (their classes
# go on the class path), then links the app's and the libraries' resources with Debian's aapt2 into
# R classes and target/resources.ap_, the file that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf aapt generated-sources/aapt && mkdir -p aapt generated-sources/aapt test-classes/com/android/tools
PACKAGES=()
LINK=()
for aar in aar/main/*.aar aar/test/*.aar; do
  lib=aapt/$(basename "$aar" .aar)
  classes=classes
  [[ $aar == aar/test/* ]] && classes=test-classes
  unzip -qo "$aar" -d "$lib"
  for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $classes
  done
  if [ -d "$lib/res" ] && [ $classes = classes ]; then
    find "$lib/res" -maxdepth 1 -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -r {} +
    aapt2 compile --dir "$lib/res" -o "$lib.zip"
    PACKAGES+=("$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | cut -d'"' -f2)")
    LINK+=(-R "$lib.zip")
  fi
done
rm -rf aar
aapt2 compile --dir ../src/main/res -o aapt/app.zip
aapt2 link -o resources.ap_ -I $FRAMEWORK --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets \
  --java generated-sources/aapt --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" --non-final-ids \
  --auto-add-overlay "${LINK[@]}" -R aapt/app.zip
printf "android_resource_apk=%s/resources.ap_\nandroid_merged_manifest=%s/AndroidManifest.xml\n" "$PWD" "$(cd ../src/main && pwd)" > test-classes/com/android/tools/test_config.properties
