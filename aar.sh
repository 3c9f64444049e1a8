#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every
# resolved AAR to target/aar/main (compile+runtime scope) and target/aar/test (all scopes).
# 1. unzips each AAR; its classes.jar (+ libs/*.jar) go into target/classes (main) or
#    target/test-classes (test-only AARs), which is how they reach javac and surefire;
# 2. aapt1 compiles src/main/res + every AAR's res/ into target/resources.ap_ and R.java
#    for the app package and every library package (target/generated-sources/r);
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
X=$B/aar/x
rm -rf "$X" "$B/generated-sources/r"
mkdir -p "$X" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
res=(); pkgs=()
for aar in "$B"/aar/main/*.aar "$B"/aar/test/*.aar; do
  n=$(basename "$aar" .aar)
  [ -d "$X/$n" ] && continue                  # test/ repeats the main AARs
  unzip -q -o "$aar" -d "$X/$n"
  case $aar in */main/*) out=$B/classes ;; *) out=$B/test-classes ;; esac
  for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out"
  done
  if [ "$out" = "$B/classes" ] && [ -d "$X/$n/res" ]; then
    # aapt1 knows no <id> tag, rejects a format on an android: attr in a declare-styleable,
    # and takes no forward @id/ reference (aapt2 does): make those @+id/
    find "$X/$n/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$X/$n/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$X/$n/res")
  fi
  # as the Android Gradle plugin does: an R class for every library whose R.txt is not empty
  if [ "$out" = "$B/classes" ] && [ -s "$X/$n/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X/$n/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$B/generated-sources/r" --extra-packages "$extra" \
  -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.elrevio.hafeziquran
PROPS
