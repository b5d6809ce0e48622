#!/usr/bin/env bash
# Shrinks excluded-sources.txt: finds the largest set of files that compiles together with
# the built part (drops each file with an error and its dependants, compiling again until clean),
# then strikes those files from the list. Run the build once before this; check it after.
set -u
cd "$(dirname "$0")/.."
out=target/strike
rm -rf "$out"; mkdir -p "$out"
mvn -B -q -DskipTests generate-sources > "$out/prep.log" 2>&1 || { cat "$out/prep.log"; exit 1; }
(cd src/main/java && find . -type f | sed 's|^\./||' | sort) > "$out/all.txt"
: > "$out/dropped.txt"
for round in $(seq 1 40); do
  # the files tried this round: all but the dropped ones
  sort -u "$out/dropped.txt" -o "$out/dropped.txt"
  java tools/SelectSources.java src/main/java "$out/dropped.txt" "$out/src" > /dev/null
  rm -rf "$out/kotlin" "$out/java"; mkdir -p "$out/kotlin" "$out/java"
  mvn -B -q -o "-Dapp.sources=$PWD/$out/src" "-Dkotlin.output=$PWD/$out/kotlin" kotlin:compile@compile > "$out/kotlin.log" 2>&1
  bad=$(sed -nE "s#^\[ERROR\] (file://)?$PWD/$out/src/([^ :]*\.kt):.*#\2#p" "$out/kotlin.log" | sort -u)
  if [ -z "$bad" ] && grep -q '^\[ERROR\]' "$out/kotlin.log"; then echo "kotlin failed without a file:"; grep '^\[ERROR\]' "$out/kotlin.log" | head; exit 1; fi
  if [ -z "$bad" ]; then
    find "$out/src" target/generated-sources/r stubs/mpchart stubs/measurement stubs/material -name '*.java' > "$out/java-files.txt"
    javac -nowarn -Xlint:none -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
      -d "$out/java" -cp "$out/kotlin:target/classes:$(cat target/deps-classpath.txt)" @"$out/java-files.txt" > "$out/javac.log" 2>&1
    bad=$(sed -nE "s#^$out/src/([^ :]*\.java):[0-9]+: error: .*#\1#p" "$out/javac.log" | sort -u)
  fi
  n=$(printf '%s' "$bad" | grep -c .)
  echo "round $round: $n files with errors dropped"
  [ "$n" = 0 ] && break
  printf '%s\n' "$bad" >> "$out/dropped.txt"
done
before=$(grep -c . excluded-sources.txt)
# a listed file stays listed while it fails; so does a file added since the first commit that
# cannot build before the listed files it uses. A file built before stays built.
git ls-tree -r --name-only "$(git rev-list --max-parents=0 HEAD)" src/main/java | sed 's|^src/main/java/||' | sort > "$out/first.txt"
{ cat excluded-sources.txt; comm -23 "$out/all.txt" "$out/first.txt"; } | sort -u | comm -12 - "$out/dropped.txt" > "$out/new-list.txt"
cp "$out/new-list.txt" excluded-sources.txt
echo "excluded-sources.txt: $before -> $(grep -c . excluded-sources.txt) files"
