#!/usr/bin/env python3
"""Make AAPT2-era resources digestible by Debian's aapt v1 (in place, on staged copies only).
usage: res-sanitize.py app|lib RESDIR
 app: rewrite '@id/x' references to '@+id/x' in non-values XML (aapt1 rejects forward references)
 lib: drop duplicate <attr> entries inside one <declare-styleable> and drop format="..." on
      <attr name="android:..."/> references (aapt1 treats them as re-definitions of the framework attr)
"""
import os, re, sys

mode, root = sys.argv[1], sys.argv[2]
for d, _, files in os.walk(root):
    isvalues = os.path.basename(d).startswith('values')
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        o = s
        if mode == 'app' and not isvalues:
            s = re.sub(r'="@id/', '="@+id/', s)
        if mode == 'lib' and isvalues and '<declare-styleable' in s:
            def dedupe(m):
                seen = set()
                def one(a):
                    name = a.group(1)
                    if name in seen:
                        return ''
                    seen.add(name)
                    return a.group(0)
                return re.sub(r'<attr\s+name="([^"]+)"[^>]*/>\s*', one, m.group(0))
            s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)
            s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
