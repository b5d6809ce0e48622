// Copies the sources the build compiles: every file under SRC except those named in LIST
// (one path a line, relative to SRC; blank lines and lines starting with # are skipped) into OUT.
// JDK only, run as a single-file program by exec-maven-plugin in generate-sources:
//   java tools/SelectSources.java src/main/java excluded-sources.txt target/app-src
// OUT is made to match exactly (stale files removed); unchanged files keep their time stamps.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SelectSources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]).toAbsolutePath(), list = Paths.get(args[1]), out = Paths.get(args[2]).toAbsolutePath();
    Set<String> excluded = new HashSet<>();
    if (Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        String l = line.trim();
        if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
      }
    }
    Set<String> kept = new HashSet<>();
    int copied = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (excluded.contains(rel)) continue;
        kept.add(rel);
        Path t = out.resolve(rel);
        if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))
            && Files.size(t) == Files.size(f)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    int removed = 0;
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
          String rel = out.relativize(f).toString().replace('\\', '/');
          if (Files.isRegularFile(f) && !kept.contains(rel)) { Files.delete(f); removed++; }
          else if (Files.isDirectory(f) && !f.equals(out) && isEmpty(f)) Files.delete(f);
        }
      }
    }
    System.out.println("[select-sources] " + kept.size() + " files built, " + excluded.size()
        + " listed as not built yet (" + copied + " copied, " + removed + " removed)");
  }

  static boolean isEmpty(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
  }
}
