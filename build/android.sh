#!/bin/bash
# Takes the served AARs (copied by Maven into target/aars) into the build:
# their classes.jar onto the class path (target/classes), their res/ linked by
# aapt together with src/main/res, writing the R classes and the resource
# package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r
res=()
pkgs=(com.hyphenate.easeui com.ss.video.rtc.demo.basic_module)
for f in $T/aars/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -f "$d/AndroidManifest.xml" ]; then
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'com/weibo/ssosdk/WeiboSsoSdk.class' 'com/weibo/ssosdk/WeiboSsoSdk$*' -d $T/classes
    for lib in "$d"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $T/classes; done
  fi
  # androidx AARs lend their classes only: their res would clash with the support library's
  case "$(basename "$d")" in androidx.*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf $T/classes/META-INF
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cn.galtalor.summer
PROPS
