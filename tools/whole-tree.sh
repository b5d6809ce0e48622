#!/usr/bin/env bash
# Compiles the whole of src/main/java, ignoring excluded-sources.txt, and prints the errors grouped
# by file (Kotlin first, then Java). The build's own classes in target/classes (libraries, R, the
# files already built) are on the class path, so run the build once before this.
#   tools/whole-tree.sh            full report: each file with its error count and messages
#   tools/whole-tree.sh --summary  one line a file: error count and path
# Raw compiler output: target/whole-tree/kotlin.log and target/whole-tree/javac.log.
set -u
cd "$(dirname "$0")/.."
out=target/whole-tree
rm -rf "$out"; mkdir -p "$out/kotlin" "$out/java"
mvn -B -q -DskipTests generate-sources > "$out/prep.log" 2>&1 || { cat "$out/prep.log"; exit 1; }
# Kotlin: every .kt file, seeing every .java file
mvn -B -q -o "-Dapp.sources=$PWD/src/main/java" "-Dkotlin.output=$PWD/$out/kotlin" kotlin:compile@compile \
  > "$out/kotlin.log" 2>&1
# Java: every .java file, seeing what Kotlin compiled (here and in the build)
find src/main/java target/generated-sources/r stubs/mpchart stubs/measurement stubs/material -name '*.java' > "$out/java-files.txt"
javac -nowarn -Xlint:none -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -d "$out/java" -cp "$out/kotlin:target/classes:$(cat target/deps-classpath.txt)" \
  @"$out/java-files.txt" > "$out/javac.log" 2>&1
{
  # Kotlin (maven): "[ERROR] file:///path/X.kt:12:5 message"
  sed -nE 's#^\[ERROR\] (file://)?([^ ]*\.kt):\[?([0-9]+)[:,]([0-9]+)\]? (.*)$#\2\t\3\t\5#p' "$out/kotlin.log"
  # javac: "path/X.java:12: error: message" (+ the "symbol:" line that follows)
  awk '/^[^ ].*\.java:[0-9]+: error: /{ if (m != "") print m; split($0, a, ": error: "); n = split(a[1], b, ":");
         f = b[1]; for (i = 2; i < n; i++) f = f ":" b[i]; m = f "\t" b[n] "\t" a[2]; next }
       /^ *symbol: /{ if (m != "") { sub(/^ */, ""); m = m " (" $0 ")" } next }
       END { if (m != "") print m }' "$out/javac.log"
} | sed "s#^$PWD/##; s#^src/main/java/##" | awk '!seen[$0]++' > "$out/errors.tsv"
if [ "${1:-}" = "--summary" ]; then
  cut -f1 "$out/errors.tsv" | sort | uniq -c | sort -k2
else
  awk -F'\t' '{ c[$1]++; msg[$1] = msg[$1] "    " $2 ": " $3 "\n" }
       END { for (f in c) printf "%s (%d errors)\n%s", f, c[f], msg[f] }' "$out/errors.tsv" | \
    awk 'BEGIN{RS=""; FS="\n"} {print}' 
fi
echo "whole tree: $(cut -f1 "$out/errors.tsv" | sort -u | wc -l) files with errors, $(wc -l < "$out/errors.tsv") errors" \
  "($(grep -c . excluded-sources.txt) files still listed in excluded-sources.txt)"
