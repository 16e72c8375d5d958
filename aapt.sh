#!/bin/sh
# Unpacks the AARs that Maven copied, puts their classes on the class path and runs Debian's aapt
# on the app's and the libraries' resources: R.java for each package, and target/resources.ap_.
# Usage: sh aapt.sh <target/aar> <jar tool>
set -e
AAR_DIR=$1
JAR=$2
TARGET=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_DIR=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

unpack() { # archive, directory
    mkdir -p "$2"
    if command -v unzip >/dev/null 2>&1; then
        unzip -qo "$1" -d "$2"
    else
        (cd "$2" && "$JAR" xf "$1")
    fi
}

for scope in compile provided runtime test; do
    [ -d "$AAR_DIR/$scope" ] || continue
    case $scope in test) CLASSES=$TARGET/test-classes ;; *) CLASSES=$TARGET/classes ;; esac
    mkdir -p "$CLASSES/META-INF/aar"
    for aar in "$AAR_DIR/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$AAR_DIR/$scope/$name
        stamp=$CLASSES/META-INF/aar/$name
        [ -f "$stamp" ] && continue
        rm -rf "$dir"
        unpack "$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")" "$dir"
        # aapt v1 does not know <id name="x"/>
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unpack "$(cd "$(dirname "$jar")" && pwd)/$(basename "$jar")" "$CLASSES"
        done
        rm -rf "$CLASSES/META-INF/MANIFEST.MF"
        touch "$stamp"
    done
done

NEWEST=$(find src/main/AndroidManifest.xml src/main/res src/main/assets aapt.sh "$AAR_DIR"/compile/*.aar -newer "$APK" 2>/dev/null | head -n 1)
if [ -f "$APK" ] && [ -z "$NEWEST" ] && [ -d "$R_DIR" ]; then
    exit 0
fi
# Only the compile-scope libraries' resources go into the app.
RES_ARGS="-S src/main/res"
PKGS="com.example.framwork"
for dir in "$AAR_DIR"/compile/*/; do
    dir=${dir%/}
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ]; then
        RES_ARGS="$RES_ARGS -S $dir/res"
        # a library package gets an R when bytecode refers to it
        path=$(echo "$pkg" | tr . /)
        if grep -rqaF "$path/R\$" "$TARGET/classes" --include='*.class' 2>/dev/null; then
            PKGS="$PKGS:$pkg"
        fi
    fi
done

rm -rf "$R_DIR"
mkdir -p "$R_DIR"
# New ids: the app's classes, which hold the old ones inlined, must compile again.
rm -rf "$TARGET/maven-status/maven-compiler-plugin/compile/default-compile" \
    "$TARGET/maven-status/maven-compiler-plugin/compile/butterknife"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m -M src/main/AndroidManifest.xml $RES_ARGS $ASSETS -I "$FRAMEWORK" \
    -J "$R_DIR" -F "$APK" --auto-add-overlay --extra-packages "$PKGS"
