#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies copied
# the .aar files to target/aar-files/{main,test}. It
#  1. unzips them and puts each AAR's classes.jar (+ libs/*.jar) onto the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res/ -> target/generated-sources/r/**/R.java
#     (app, the extra project packages and one R per library package) and target/resources.ap_
#  3. writes com/android/tools/test_config.properties (read by Robolectric's DefaultManifestFactory)
# usage: android-prep.sh BASEDIR APP_PACKAGE EXTRA_PACKAGES(colon separated)
set -euo pipefail
BASE=$1; PKG=$2; OWN_EXTRA=${3:-}
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack_aars() { # $1 = dir with .aar files, $2 = dir to unpack into (one sub-dir per AAR)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); mkdir -p "$2/$n"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$2/$n" 2>/dev/null || true
  done
}
extract() { # $1 = dir with unpacked AARs, $2 = destination class dir, $3 = list of files extracted last time
  mkdir -p "$2"
  [ -f "$3" ] && (cd "$2" && xargs -r -d '\n' rm -f < "$3")
  : > "$3"
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$2"
      unzip -Z1 "$j" | grep -v '/$' >> "$3"
    done
  done
  return 0
}
# skip the unpack/extract when the set of .aar files did not change
STAMP=$T/aar/.stamp
NEW_STAMP=$(ls -l "$T"/aar-files/*/ 2>/dev/null | md5sum)
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$NEW_STAMP" ] || [ ! -d "$T/classes/androidx" ]; then
  unpack_aars "$T/aar-files/main" "$T/aar/main"
  unpack_aars "$T/aar-files/test" "$T/aar/test"
  extract "$T/aar/main" "$T/classes" "$T/aar-main-classes.lst"
  extract "$T/aar/test" "$T/test-classes" "$T/aar-test-classes.lst"
  echo "$NEW_STAMP" > "$STAMP"
fi

# aapt v1 predates res/navigation: stage the app's res/ with navigation/*.xml moved to xml/ and
# @navigation/ references rewritten to @xml/; R.navigation is re-added below as an alias of R.xml ids
STAGED=$T/res-staged
rm -rf "$STAGED"; cp -r "$BASE/src/main/res" "$STAGED"
NAV_NAMES=()
for nd in "$STAGED"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$STAGED/xml${nd#$STAGED/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
{ grep -rl '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
python3 "$(dirname "$0")/res-sanitize.py" app "$STAGED"

S_ARGS=(-S "$STAGED"); PKGS=()
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$(dirname "$0")/res-sanitize.py" lib "${d}res"
    S_ARGS+=(-S "${d}res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS+=("$p")
  fi
done
EXTRA=$( (printf '%s\n' "${PKGS[@]}"; echo "$OWN_EXTRA" | tr ':' '\n') | grep -v '^$' | sort -u | grep -vx "$PKG" | paste -sd: -)
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  for p in "$PKG" $(echo "$OWN_EXTRA" | tr ':' ' '); do
    RJ="$T/generated-sources/r/${p//.//}/R.java"
    NAV="  public static final class navigation {"
    for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do NAV="$NAV public static final int $n = xml.$n;"; done
    NAV="$NAV }"
    python3 - "$RJ" "$NAV" <<'PY'
import sys
p, nav = sys.argv[1], sys.argv[2]
s = open(p).read(); i = s.rstrip().rfind('}')
open(p, 'w').write(s[:i] + nav + "\n" + s[i:])
PY
  done
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
