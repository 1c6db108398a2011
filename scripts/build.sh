#!/usr/bin/env bash
# The build behind pom.xml: Maven resolves the dependencies (target/classpath.txt, target/kotlinc),
# then runs this script in its compile and test-compile phases.
#   bash scripts/build.sh main    unpack the AARs, link the resources with Debian's aapt (R.java for every
#                                 package in scripts/r-packages.txt and the AARs', and target/resources.ap_
#                                 for Robolectric), compile Kotlin (K2JVMCompiler with the synthetic-views
#                                 and parcelize plugins) and then Java into target/classes
#   bash scripts/build.sh test    compile src/test into target/test-classes
#   bash scripts/build.sh all     compile every file, those in scripts/excluded.txt too, into target/all and
#                                 print the errors by file (target/all/errors.txt); never fails
# Files named in scripts/excluded.txt (a path, or a folder ending in /) stay out of main.
set -uo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
M=$ROOT/target                      # what Maven fetched, and the unpacked AARs
T=${BUILD_DIR:-$M}                  # where this run writes (a helper may point it elsewhere)
EXCLUDED=${EXCLUDED:-scripts/excluded.txt}
mode=${1:-main}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$M/classpath.txt" ] || { echo "run Maven first (mvn initialize)"; exit 1; }

unpack_aars() {
  mkdir -p "$T"
  [ -f "$M/aar/.done" ] && return
  local T=$M
  rm -rf "$T/aar" "$T/aar-classes"; mkdir -p "$T/aar" "$T/aar-classes"
  tr ':' '\n' < "$T/classpath-test.txt" | grep '\.aar$' | while read -r a; do
    d="$T/aar/$(basename "$a" .aar)"
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$T/aar-classes" 2>/dev/null
    done
    # aapt1 does not know the <id> tag of newer AARs: the same as <item type="id">
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  done
  touch "$T/aar/.done"
}

classpath() { # $1 = test for the test class path
  tr ':' '\n' < "$M/classpath${1:+-$1}.txt" | grep -v '\.aar$' | tr '\n' ':'
  echo -n "$M/aar-classes"
}

link_resources() {
  local args=() pkgs
  for d in "$M"/aar/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  done
  pkgs=$( (grep -v '^#' scripts/r-packages.txt; for m in "$M"/aar/*/AndroidManifest.xml; do
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done) | grep . | grep -vx com.selvono.rxb \
            | grep -vx androidx.cardview | sort -u | tr '\n' ':')
  rm -rf "$T/gen-r"; mkdir -p "$T/gen-r"
  local assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/gen-r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${args[@]}" "${assets[@]}" -I "$FRAMEWORK" --extra-packages "${pkgs%:}" \
    -F "$T/resources.ap_" || exit 1
}

sources() { # $1 = main|all
  { find src/main/java stubs -name '*.kt' -o -name '*.java' 2>/dev/null; find "$T/gen-r" -name '*.java'; } | sort > "$T/sources-all.txt"
  if [ "$1" = all ]; then cp "$T/sources-all.txt" "$T/sources.txt"; return; fi
  grep -v '^\s*#' "$EXCLUDED" | grep . | sed 's/\s*$//' > "$T/excluded.pat"
  python3 - "$T/sources-all.txt" "$T/excluded.pat" > "$T/sources.txt" <<'PY'
import sys
pats=[l.strip() for l in open(sys.argv[2]) if l.strip()]
files=set(p for p in pats if not p.endswith('/'))
dirs=tuple(p for p in pats if p.endswith('/'))
for f in open(sys.argv[1]):
    f=f.strip()
    if f in files or f.startswith(dirs): continue
    print(f)
PY
}

kotlinc() { # $1 out dir, $2 classpath, $3 source list file, $4 log
  local out=$1 cp=$2 list=$3 log=$4
  grep -q '\.kt$' "$list" || { mkdir -p "$out"; return 0; }
  {
    echo "-d"; echo "$out"; echo "-classpath"; echo "$cp"
    echo "-no-stdlib"; echo "-no-reflect"; echo "-jvm-target"; echo "17"; echo "-Xskip-metadata-version-check"
    # android-all marks the platform with android.annotation.Nullable; the SDK that the app was written
    # against marks the same members @RecentlyNullable, which Kotlin only warns about
    echo "-Xnullability-annotations=@android.annotation:warn"
    echo "-nowarn"; echo "-opt-in=kotlin.ExperimentalStdlibApi"; echo "-XXLanguage:+RangeUntilOperator"
    echo "-Xplugin=$M/kotlin-plugins/kotlin-android-extensions-1.7.22.jar"
    echo "-Xplugin=$M/kotlin-plugins/kotlin-parcelize-compiler-1.7.22.jar"
    echo "-P"; echo "plugin:org.jetbrains.kotlin.android:package=com.selvono.rxb,plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res,plugin:org.jetbrains.kotlin.android:features=views"
    cat "$list"
  } > "$out.args"
  java -Xmx5g -Xss4m -cp "$(ls "$M"/kotlinc/*.jar | tr '\n' ':')" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "@$out.args" > "$log" 2>&1
}

javac_() { # $1 out dir, $2 classpath, $3 source list file, $4 log
  grep '\.java$' "$3" > "$1.java-list" || true
  [ -s "$1.java-list" ] || return 0
  javac -J-Xmx4g -d "$1" -cp "$2" -encoding UTF-8 -nowarn -proc:none -g --release 17 -Xmaxerrs 100000 \
    @"$1.java-list" > "$4" 2>&1
}

# helpers building side by side (BUILD_DIR set) take one of three slots, so that the machine's memory holds
if [ -n "${BUILD_DIR:-}" ]; then
  while :; do
    for i in 1 2 3; do exec 9>"/tmp/rxb-build-slot-$i"; flock -n 9 && break 2; done
    sleep 5
  done
fi

dagger() { # $1 kotlin classes, $2 classpath, $3 source list: runs dagger-compiler 2.16 (the version whose output
  # matches the committed generated code) over the Java sources and the Kotlin components and modules, and
  # keeps in $T/gen-dagger only what the tree lacks; the committed DaggerDaggerCompcoent is incomplete, so the
  # generated one replaces it
  rm -rf "$T/gen-dagger" "$T/dagger-tmp" "$T/dagger.list"; mkdir -p "$T/gen-dagger" "$T/dagger-tmp"
  grep -E '\.(java|kt)$' "$3" | xargs grep -lE '^@(Component|Module)\b' > "$T/dagger.roots" 2>/dev/null
  [ -s "$T/dagger.roots" ] || return 0
  local kroots=() f
  for f in $(grep '\.kt$' "$T/dagger.roots"); do
    kroots+=("$(sed -n 's/^package \(.*\)/\1/p' "$f" | head -1).$(basename "$f" .kt)")
  done
  grep '\.java$' "$3" | grep -vx 'src/main/java/com/selvono/rxb/base/mvp/dagger2/DaggerDaggerCompcoent.java' > "$T/dagger.list"
  # the components and modules are the roots; the rest, committed generated code included, comes from the source path
  javac -J-Xmx4g -proc:only -implicit:none -nowarn -encoding UTF-8 -s "$T/gen-dagger" -d "$T/dagger-tmp" -cp "$2:$1" \
    -sourcepath "src/main/java:stubs:$T/gen-r" -processorpath "$(ls "$M"/dagger-compiler/*.jar | tr '\n' ':')" \
    $(grep '\.java$' "$T/dagger.roots") "${kroots[@]}" > "$T/dagger.log" 2>&1
  # ButterKnife: the bindings of the screens that bind views and have no committed X_ViewBinding
  local broots=() kb=()
  for f in $(grep -E '\.(java|kt)$' "$3" | xargs grep -lE '@(BindView|OnClick)\b'); do
    [ -f "${f%.*}_ViewBinding.java" ] && continue
    case $f in *.java) broots+=("$f");; *) kb+=("$(sed -n 's/^package \(.*\)/\1/p' "$f" | head -1).$(basename "$f" .kt)");; esac
  done
  if [ ${#broots[@]} -gt 0 ] || [ ${#kb[@]} -gt 0 ]; then
    javac -J-Xmx2g $(for p in code tree util; do echo "-J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED"; done) -proc:only -implicit:none -nowarn \
      -encoding UTF-8 -s "$T/gen-dagger" -d "$T/dagger-tmp" -cp "$2:$1" -sourcepath "src/main/java:stubs:$T/gen-r" \
      -processorpath "$(ls "$M"/butterknife-compiler/*.jar | tr '\n' ':')" "${broots[@]}" "${kb[@]}" >> "$T/dagger.log" 2>&1
  fi
  (cd "$T/gen-dagger" && find . -name '*.java') | while read -r f; do
    [ -f "src/main/java/${f#./}" ] && [ "$(basename "$f")" != DaggerDaggerCompcoent.java ] && rm "$T/gen-dagger/$f"
  done
  find "$T/gen-dagger" -name '*.java' >> "$T/dagger.list"
}

case $mode in
main)
  unpack_aars; link_resources; sources main
  rm -rf "$T/kotlin-classes" "$T/classes"; mkdir -p "$T/kotlin-classes" "$T/classes"
  CP=$(classpath)
  kotlinc "$T/kotlin-classes" "$CP" "$T/sources.txt" "$T/kotlinc.log" || { cat "$T/kotlinc.log"; exit 1; }
  dagger "$T/kotlin-classes" "$CP" "$T/sources.txt"
  [ -s "$T/dagger.list" ] && { grep -v '\.java$' "$T/sources.txt"; cat "$T/dagger.list"; } > "$T/sources-javac.txt" || cp "$T/sources.txt" "$T/sources-javac.txt"
  javac_ "$T/classes" "$CP:$T/kotlin-classes" "$T/sources-javac.txt" "$T/javac.log" || { cat "$T/dagger.log" "$T/javac.log"; exit 1; }
  cp -r "$T"/kotlin-classes/. "$T/classes/"
  [ -d src/main/resources ] && cp -r src/main/resources/. "$T/classes/"
  echo "built $(grep -c . "$T/sources.txt") source files ($(find "$T/gen-r" -name '*.java' | wc -l) of them R); excluded $(( $(grep -c . "$T/sources-all.txt") - $(grep -c . "$T/sources.txt") ))"
  ;;
test)
  mkdir -p "$T/test-classes"
  find src/test -name '*.kt' -o -name '*.java' 2>/dev/null | sort > "$T/test-sources-all.txt"
  grep -v '^\s*#' "$EXCLUDED" | grep . | sed 's/\s*$//' > "$T/excluded.pat"
  # a test of an excluded part waits with it
  python3 -c 'import sys; p=[l.strip() for l in open(sys.argv[2]) if l.strip()]; d=tuple(x for x in p if x.endswith("/"))
[print(f.strip()) for f in open(sys.argv[1]) if f.strip() not in p and not f.startswith(d)]' "$T/test-sources-all.txt" "$T/excluded.pat" > "$T/test-sources.txt"
  CP="$(classpath test):$T/classes"
  kotlinc "$T/test-classes" "$CP" "$T/test-sources.txt" "$T/kotlinc-test.log" || { cat "$T/kotlinc-test.log"; exit 1; }
  javac_ "$T/test-classes" "$CP:$T/test-classes" "$T/test-sources.txt" "$T/javac-test.log" || { cat "$T/javac-test.log"; exit 1; }
  [ -d src/test/resources ] && cp -r src/test/resources/. "$T/test-classes/"
  mkdir -p "$T/test-classes/com/android/tools"
  { echo "android_merged_manifest=$ROOT/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$T/resources.ap_"
    echo "android_merged_assets=$ROOT/src/main/assets"
    echo "android_custom_package=com.selvono.rxb"; } > "$T/test-classes/com/android/tools/test_config.properties"
  ;;
all)
  unpack_aars; [ -f "$T/gen-r/com/selvono/rxb/R.java" ] || link_resources; sources all
  A=$T/all; rm -rf "$A"; mkdir -p "$A/kotlin" "$A/classes"
  CP=$(classpath)
  kotlinc "$A/kotlin" "$CP" "$T/sources.txt" "$A/kotlinc.log"
  javac_ "$A/classes" "$CP:$A/kotlin:$T/kotlin-classes" "$T/sources.txt" "$A/javac.log"
  python3 - "$A" "$ROOT" <<'PY'
import re, sys, collections
a, root = sys.argv[1], sys.argv[2] + '/'
errs = collections.defaultdict(list)
for line in open(a + '/kotlinc.log', errors='replace'):
    m = re.match(r'(\S+\.(?:kt|java)):(\d+):(\d+): error: (.*)', line)
    if m: errs[m.group(1).replace(root, '')].append(m.group(2) + ': ' + m.group(4).strip())
try:
    for line in open(a + '/javac.log', errors='replace'):
        m = re.match(r'(\S+\.java):(\d+): error: (.*)', line)
        if m: errs[m.group(1).replace(root, '')].append(m.group(2) + ': ' + m.group(3).strip())
except FileNotFoundError: pass
with open(a + '/errors.txt', 'w') as out:
    for f in sorted(errs):
        out.write(f'{f} ({len(errs[f])})\n')
        for e in errs[f]: out.write(f'    {e}\n')
print(f'{sum(map(len, errs.values()))} errors in {len(errs)} files: {a}/errors.txt')
PY
  ;;
esac
