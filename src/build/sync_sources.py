#!/usr/bin/env python3
"""Lays the sources that are in the build into one folder that kotlinc and javac compile.
Usage: sync_sources.py OUT_DIR "LEFT_OUT" SRC_DIR...   LEFT_OUT: the pom's list of files not yet in the
build (paths below a source folder, white-space separated; a path ending in / leaves out a whole folder;
* leaves out every file; !path takes a path back in; the last entry that matches a file decides).
Files are copied only when changed, and files no longer wanted are removed."""
import os, shutil, sys
out, left_out, roots = sys.argv[1], sys.argv[2].split(), sys.argv[3:]
files = {}
for root in roots:
    for d, _, names in os.walk(root):
        for n in names:
            if n.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(d, n), root)
                out_ = False
                for x in left_out:
                    back = x.startswith('!')
                    x = x.lstrip('!')
                    if x == '*' or rel == x or (x.endswith('/') and rel.startswith(x)):
                        out_ = not back
                if not out_:
                    files[rel] = os.path.join(d, n)
for d, _, names in os.walk(out):
    for n in names:
        rel = os.path.relpath(os.path.join(d, n), out)
        if rel not in files:
            os.remove(os.path.join(d, n))
for rel, src in files.items():
    dst = os.path.join(out, rel)
    if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src) or os.path.getsize(dst) != os.path.getsize(src):
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
print(f'sync_sources: {len(files)} files in the build')
