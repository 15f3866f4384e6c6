#!/usr/bin/env bash
# Unzips each AAR's classes.jar into target/classes and builds R.java and target/resources.ap_ with aapt.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r
S=(); P=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  # aapt 10 doesn't know the <id> tag of newer AARs: write it as an id item
  [ -d "$d/res/values" ] && sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' "$d"/res/values/*.xml
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
