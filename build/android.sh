#!/bin/bash
# Android build steps that Maven has no plugin for here (called by maven-antrun-plugin):
#   main JAR  unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their
#             classes in target/classes, and compiles the app's and the libraries' resources with
#             Debian's aapt against JAR (framework-res.apk) into R classes and target/resources.ap_
#   test      puts the classes of the test AARs (target/test-aar-files) in target/test-classes
set -e
T=target

unjar() { # classes.jar and libs/*.jar of an unpacked AAR into $2
    for j in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2" -x META-INF/MANIFEST.MF
    done
    return 0
}

if [ "$1" = test ]; then
    mkdir -p $T/test-aar $T/test-classes
    for f in $T/test-aar-files/*.aar; do
        [ -f "$f" ] || continue
        d=$T/test-aar/$(basename "$f" .aar)
        mkdir -p "$d" && unzip -qo "$f" -d "$d" && unjar "$d" $T/test-classes
    done
    exit 0
fi

JAR=$2
if [ "$(ls $T/aar-files)" != "$(cat $T/aar/.done 2>/dev/null)" ]; then
    rm -rf $T/aar && mkdir -p $T/aar $T/classes
    for f in $T/aar-files/*.aar; do
        d=$T/aar/$(basename "$f" .aar)
        mkdir -p "$d" && unzip -qo "$f" -d "$d" && unjar "$d" $T/classes
    done
    # aapt 1 reads the resources of API 29 at most: drop API 31+ folders and rewrite newer syntax
    find $T/aar/*/res -maxdepth 1 -type d -name '*-v3?' -exec rm -rf {} +
    find $T/aar/*/res -name '*.xml' -print0 | xargs -0 sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g'
    find $T/aar/*/res -path '*/layout*/*.xml' -print0 | xargs -0 sed -i 's#"@id/#"@+id/#g'
    # material's <macro>s: inline each @macro/NAME, then drop the definitions
    for v in $T/aar/*/res/values/values.xml; do
        grep -q '<macro ' "$v" || continue
        res=$(dirname "$(dirname "$v")")
        perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/' "$v" > $T/macros.tsv
        find "$res" -name '*.xml' -print0 | xargs -0 perl -i -e '
            open(M, "<", "'$T'/macros.tsv"); while (<M>) { chomp; my ($k, $x) = split /\t/; $m{$k} = $x }
            while (<>) { s/\@macro\/([\w.]+)/$m{$1}/g; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; print }'
    done
    ls $T/aar-files > $T/aar/.done
fi

# the app's resources, with forward id references allowed
rm -rf $T/app-res && cp -r src/main/res $T/app-res
find $T/app-res -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

RES=()
PKGS=()
for d in $(ls -d $T/aar/*/ | sort); do
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$JAR" "${ASSETS[@]}" \
    -S $T/app-res "${RES[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J $T/generated-sources/aapt -F $T/resources.ap_
