#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin from the project root).
#   main: jetify the AARs still built on android.support, unpack every AAR's classes into target/classes,
#         aapt on app + library res (R classes compiled into target/classes, target/resources.ap_ for Robolectric)
#   test: unpack the test-only AARs into target/test-classes
set -euo pipefail
t=target; x=$t/aar/x; bin=${JAVA_HOME:+$JAVA_HOME/bin/}

unpack() { # <aar> <dir>: the AAR in <dir>, its classes.jar + libs/*.jar in <dir>/classes
  rm -rf "$2"; mkdir -p "$2/classes"; unzip -qo "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$2/classes"; done
}

if [ "$1" = test ]; then
  for a in $t/aar/test/*.aar; do
    [ -f "$t/aar/main/${a##*/}" ] && continue
    unpack "$a" "$x/test-${a##*/}"; mkdir -p $t/test-classes; cp -a "$x/test-${a##*/}/classes/." $t/test-classes/
  done
  exit 0
fi

# app/stub sources naming a library R (x.y.R) also get that R class; skip all when nothing changed since the last run
srcrefs=$(grep -rhoE '[a-z][a-z0-9_]*(\.[a-zA-Z0-9_]+)+\.R\b' src/main/java stubs/java 2>/dev/null | sed 's#\.R$##' | sort -u || true)
stamp=$t/android.stamp
if [ -f $stamp ] && [ -d $t/classes/androidx ] && [ "$(cat $stamp)" = "$srcrefs" ] && [ -z "$(find src/main/res \
    src/main/assets src/main/AndroidManifest.xml pom.xml build-tools $t/aar/main -newer $stamp 2>/dev/null | head -1)" ]; then
  echo "android.sh: up to date"; exit 0
fi

rm -rf $x $t/aar/jetified $t/res $t/r-gen; mkdir -p $x $t/aar/jetified $t/classes $t/res $t/r-gen
jet=()
for a in $t/aar/main/*.aar; do
  d=$x/$(basename "$a" .aar); unpack "$a" "$d"
  if grep -rqa 'android/support/' "$d/classes" && ! grep -rqa 'androidx/' "$d/classes"; then jet+=("$a" "$t/aar/jetified/${a##*/}"); fi
done
if [ ${#jet[@]} -gt 0 ]; then
  "${bin}java" -cp "$(echo $t/jetifier/*.jar | tr ' ' :)" build-tools/Jetify.java "${jet[@]}"
  for a in $t/aar/jetified/*.aar; do unpack "$a" "$x/$(basename "$a" .aar)"; done
fi

# library packages whose code (or the app's) reads their own R get an R class
refs=$(grep -rhoa '[A-Za-z0-9_/]*/R\$' $x/*/classes | sed 's#/R\$$##; s#/#.#g; p; s#^.##'; echo "$srcrefs")
res=(-S $t/res/app); pkgs=()
cp -r src/main/res $t/res/app
for d in $x/*/; do
  n=$(basename "$d"); p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  grep -qx "$p" <<<"$refs" && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && cp -r "$d/res" "$t/res/$n" && res+=(-S "$t/res/$n")
done
# aapt v1 rewrites (same meaning): <id name=..> items, no format on re-declared android: attrs, forward @id refs
find $t/res -path '*/values*/*.xml' -exec perl -pi -e 's{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  s{(<attr\b[^>]*>)}{my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge' {} +
find $t/res -name '*.xml' -not -path '*/values*/*' -exec perl -pi -e 's{([">\s])\@id/}{$1\@+id/}g' {} +

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/r-gen -F $t/resources.ap_
for d in $x/*/; do cp -a "$d/classes/." $t/classes/; done
find $t/r-gen -name R.java > $t/r-gen/files
"${bin}javac" -nowarn -encoding UTF-8 --release 17 -d $t/classes @$t/r-gen/files
echo "$srcrefs" > $stamp
