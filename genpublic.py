#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (run from the project root after adding resources): every resource the
app's res defines that the first commit's R listing (R.java, R.2.java) names keeps that number. attr and anim are
left to aapt."""
import os, re, subprocess, glob
root = subprocess.run(["git","rev-list","--max-parents=0","HEAD"],capture_output=True,text=True).stdout.split()[-1]
listing = {}
for f in ["R.java","R.2.java"]:
    src = subprocess.run(["git","show",f"{root}:src/main/java/com/galvalio/smarterspro/{f}"],capture_output=True,text=True).stdout
    t = None
    for line in src.splitlines():
        m = re.search(r"class (\w+)", line)
        if m and "final class" in line and m.group(1) != "R": t = m.group(1)
        m = re.search(r"int (\w+) = (0x7f[0-9a-f]{6});", line)
        if m and t: listing[(t, m.group(1))] = m.group(2)
defined = set()
orig = {}
value_ids = set()
res = "src/main/res"
for d in os.listdir(res):
    typ = d.split("-")[0]
    for fn in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, fn)
        text = open(p, errors="replace").read() if fn.endswith(".xml") else ""
        if typ == "values":
            if fn == "public.xml": continue
            for m in re.finditer(r"<(string|color|style|dimen|integer|bool|string-array|integer-array|array|item|declare-styleable|plurals)\b([^>]*)>", text):
                attrs = m.group(2)
                n = re.search(r'name="([^"]+)"', attrs)
                if not n: continue
                tag = m.group(1)
                if tag == "item":
                    ty = re.search(r'type="([^"]+)"', attrs)
                    if not ty: continue
                    tag = ty.group(1)
                tag = {"string-array":"array","integer-array":"array"}.get(tag, tag)
                if tag == "declare-styleable": continue
                if tag == "id": value_ids.add(n.group(1))
                defined.add((tag, n.group(1).replace(".", "_"))); orig[(tag, n.group(1).replace(".", "_"))] = n.group(1)
        else:
            defined.add((typ, fn.split(".")[0]))
        for m in re.finditer(r'@\+id/(\w+)', text):
            defined.add(("id", m.group(1)))
out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- numbers of the first commit's resource listing, kept -->", "<resources>"]
for (t, n), v in sorted(listing.items(), key=lambda kv: kv[1]):
    if t in ("attr", "anim", "styleable"): continue
    if (t, n) in defined:
        name = orig.get((t, n), n)
        out.append(f'    <public type="{t}" name="{name}" id="{v}" />')
# aapt 10 counts an id as defined for <public> only when a values file declares it
for (t, n), v in sorted(listing.items(), key=lambda kv: kv[1]):
    if t == "id" and (t, n) in defined and n not in value_ids:
        out.append(f'    <item type="id" name="{n}" />')
out.append("</resources>")
open(os.path.join(res, "values", "public.xml"), "w").write("\n".join(out) + "\n")
