#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin has copied every AAR to target/aar and
# Jetifier's jars to target/jetifier. In order:
# 1. aapt links against Debian's framework-res.apk (Android 10, API 29; package android-framework-res).
# 2. Jetifier (Jetify.java) over every AAR outside androidx and material, as Gradle does with
#    android.enableJetifier=true.
# 3. unzips the AARs, drops library res folders qualified for API 30 and up (listed in
#    target/dropped-res.txt), puts their classes into target/classes, and rewrites aapt2-only resource syntax
#    (res-compat.py, and <id name=".."/>) in a copy of the app's res and in the libraries' res.
# 4. aapt: R for the app's package and every library package, and target/resources.ap_, which
#    Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p $out/aar-classes $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
fw=/usr/share/android-framework-res/framework-res.apk
[ -f $fw ] || { echo "missing $fw: apt-get install android-framework-res" >&2; exit 1; }
args=(); pkgs=()
# Jetifier: some libraries are built against the old support library (refresh-layout-kernel
# 2.1.0's SmartRefreshLayout implements android.support.v4.view.NestedScrollingParent; arouter-api
# 1.5.2 names android.support.v4.app.Fragment), and would fail with NoClassDefFoundError.
jet=()
for f in $out/aar/*.aar; do
  case $(basename "$f") in androidx.*|com.google.android.material.*) ;; *) jet+=("$f" "${f%.aar}.jetified") ;; esac
done
if [ ${#jet[@]} -gt 0 ]; then
  java -cp "$out/jetifier/*" tools/Jetify.java "${jet[@]}" > $out/jetifier.log 2>&1 || { cat $out/jetifier.log; exit 1; }
  for ((i = 0; i < ${#jet[@]}; i += 2)); do mv "${jet[i+1]}" "${jet[i]}"; done
fi
for f in $out/aar/*.aar; do mkdir -p "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"; done
# Library resource folders for API levels above the framework we link against (-v30 and up: e.g.
# material's values-v31 refers to @android:color/system_accent1_* etc., which API 29 lacks). They only
# apply on newer devices; the base folders stay. Each dropped folder is listed in target/dropped-res.txt.
: > $out/dropped-res.txt
for d in $out/aar/*/res/*-v[0-9]*; do
  [ -d "$d" ] || continue
  v=${d##*-v}; v=${v%%-*}
  if [[ $v =~ ^[0-9]+$ ]] && [ "$v" -gt 29 ]; then echo "${d#$out/aar/}" >> $out/dropped-res.txt; rm -rf "$d"; fi
done
rm -rf $out/app-res && cp -r src/main/res $out/app-res
# syntax of aapt2 that aapt v1 does not read (see res-compat.py), in the app's and the libraries' res
python3 tools/res-compat.py $out/app-res $out/aar/*/res
# aapt reads ids only in their older form
find $out/app-res $out/aar -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
for d in $out/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd $out/aar-classes && unzip -qo "$OLDPWD/$d/classes.jar")
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pkgs+=("$pkg")
done
cp -r $out/aar-classes/. $out/classes/
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S $out/app-res -A src/main/assets "${args[@]}" \
  -I $fw -J $out/generated-sources/r \
  ${extra:+--extra-packages "$extra"} -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.hefeizhigang.banai
P
