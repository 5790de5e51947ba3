#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) dependency closure of Android
artifacts from their POMs in the local Maven repository, fetching missing POMs
with mvn. Prints one <dependency> per artifact (type aar where the POM says
packaging aar) with a *:* exclusion, ready to paste into pom.xml.
kotlin-stdlib* entries are left out: declare kotlin-stdlib ${kotlin.version} yourself.
Usage: aar-closure.py g:a:v [g:a:v ...]   (add --list for plain g:a:v:packaging lines)"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET, tempfile
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], stdout=subprocess.DEVNULL)
    if len(gavs) > 1 and any(not os.path.exists(pom_path(*x)) for x in gavs):
        for x in gavs: fetch([x])   # one missing POM fails the batch: fetch one by one
def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]
def norm(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or '')
    return m.group(1) if m else v
cache = {}
def read(g, a, v):
    if (g, a, v) in cache: return cache[(g, a, v)]
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch([(g, a, v)])
    r = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    for pr in r.findall(NS + 'properties/*'): props[pr.tag.replace(NS, '')] = (pr.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    pack = t(r, 'packaging') or 'jar'
    deps = []
    for d in r.findall(NS + 'dependencies/' + NS + 'dependency'):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true': continue
        ver = norm(sub(t(d, 'version')))
        if not ver or '$' in ver: continue   # managed by a parent POM: not followed
        deps.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), ver))
    cache[(g, a, v)] = (pack, deps)
    return cache[(g, a, v)]
def main(roots):
    sel = {}
    for r in roots:
        g, a, v = r.split(':'); sel[(g, a)] = v
    changed = True
    while changed:
        changed = False
        # reachability from roots with current selection
        seen, stack = set(), [tuple(r.split(':')[:2]) for r in roots]
        pending = []
        while stack:
            ga = stack.pop()
            if ga in seen or ga in BAD: continue
            seen.add(ga)
            gav = (*ga, sel[ga])
            if not os.path.exists(pom_path(*gav)): pending.append(gav); continue
            for g, a, v in read(*gav)[1]:
                if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
                    sel[(g, a)] = v; changed = True
                stack.append((g, a))
        if pending:
            fetch(pending)
            missing = [p for p in pending if not os.path.exists(pom_path(*p))]
            if missing:
                print(f'aar-closure: left out, POM not served: {missing}', file=sys.stderr)
                BAD.update((g, a) for g, a, v in missing)
            changed = True
    for g, a in sorted(seen):
        v = sel[(g, a)]; pack = read(g, a, v)[0]
        if LIST:
            print(f'{g}:{a}:{v}:{pack}')
        elif not a.startswith('kotlin-stdlib'):
            t = '<type>aar</type>' if pack == 'aar' else ''
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                  '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
BAD = set()
LIST = '--list' in sys.argv
main([x for x in sys.argv[1:] if x != '--list'])
