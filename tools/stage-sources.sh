#!/usr/bin/env bash
# Copies src/main/java to target/staged-java, less the files named in build-pending.txt (one path a
# line, relative to the project root): the compiled set while part of the tree does not build yet.
# Args: $1 project basedir, $2 build directory (target).
set -euo pipefail
base=$1; target=$2
rm -rf "$target/staged-java"; mkdir -p "$target"
cp -r "$base/src/main/java" "$target/staged-java"
n=0
if [ -f "$base/build-pending.txt" ]; then
  while IFS= read -r f; do
    [ -n "$f" ] || continue
    rm -f "$target/staged-java/${f#src/main/java/}"; n=$((n+1))
  done < "$base/build-pending.txt"
fi
echo "stage-sources: $n files still pending (build-pending.txt)"
