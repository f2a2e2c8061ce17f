#!/usr/bin/env bash
# Build step for the plain-Maven Android build (called by the pom in generate-sources):
# puts each AAR's classes on the class paths, links the app's and the libraries' resources with
# Debian's aapt2 against the API 29 framework-res.apk, writes the R classes, and tells Robolectric
# where the manifest and the linked resources are.
set -euo pipefail
cd "$1"
T=target W=target/aar FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$W" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# unpack AAR $1 once; put its classes into folder $2
unpack() {
  local d="$W/$(basename "$1" .aar)"
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
    # API 29's framework lacks what the -v30 and newer library resources use
    [ -d "$d/res" ] && find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep \
      -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    touch "$d/.unpacked"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  echo "$d"
}

IFS=: read -ra aars < "$T/aar-classpath.txt" || true
flats=() pkgs=()
for aar in "${aars[@]}"; do
  d=$(unpack "$aar" "$T/classes")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    [ -f "$d/res.flat.zip" ] || aapt2 compile --no-crunch --dir "$d/res" -o "$d/res.flat.zip"
    flats=("-R" "$d/res.flat.zip" "${flats[@]}")   # dependencies first: the pom lists dependents first
  fi
done
# AARs that only the tests use (Robolectric brings androidx.test's)
IFS=: read -ra test_aars < "$T/test-aar-classpath.txt" || true
for aar in "${test_aars[@]}"; do
  [[ ":$(< "$T/aar-classpath.txt"):" == *":$aar:"* ]] || unpack "$aar" "$T/test-classes" > /dev/null
done

aapt2 compile --no-crunch --dir src/main/res -o "$T/app-res.flat.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${flats[@]}" -R "$T/app-res.flat.zip" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.selvifen.selvifen | paste -sd:)" \
  --java "$T/generated-sources/r" -o "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selvifen.selvifen
PROPS
