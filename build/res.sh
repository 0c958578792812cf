#!/bin/sh
# Unpacks the AARs into target/classes and links their res after the app's into target/res.apk.
set -e
cd target
res="-S ../src/main/res"
for aar in dependency/*.aar; do
    unzip -qo "$aar" -d "${aar%.aar}"
    [ ! -f "${aar%.aar}/classes.jar" ] || unzip -qo "${aar%.aar}/classes.jar" -d classes
    [ ! -d "${aar%.aar}/res" ] || res="$res -S ${aar%.aar}/res"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -J r -F res.apk \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core
javac -d classes $(find r -name R.java)
